/*
 * Feeds an expandable list in which each about item becomes one group header showing its HTML
 * title, with exactly one child row below it showing that same item's HTML description. Group and
 * child lookups both read the same list entry, so the list given to the constructor is the only
 * source for headers and bodies. Rows are inflated only when no view is offered for reuse, and
 * every bind sets a font loaded from the app's assets.
 */
package com.dev.wse.conference.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import com.dev.wse.R;
import com.dev.wse.conference.model.ConferenceDataModel;

import java.util.List;

public class AboutConferenceAdapter extends BaseExpandableListAdapter {

    private Context ctx;
    /**
     * Backing items; its size is the group count, and the field keeps the caller's list reference,
     * so later changes to that list appear after a redraw.
     */
    private List<ConferenceDataModel.Data.Page.AboutItem> data;

    public AboutConferenceAdapter(Context context, List<ConferenceDataModel.Data.Page.AboutItem> data) {
        this.ctx = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return this.data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, its description, so the child position is always 0.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the whole item rather than a separate child object, because the child view reads
        // the description from the same entry.
        return this.data.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions that shift when the list changes, so they are reported as not
        // stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ConferenceDataModel.Data.Page.AboutItem headerTitle = (ConferenceDataModel.Data.Page.AboutItem) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) this.ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a fresh LinearLayout as root, inflate attaches the layout to it and returns
            // that LinearLayout, so the row view is the wrapper; findViewById below still reaches
            // the header inside it.
            convertView = mLayoutInflater.inflate(R.layout.awards_category_parent_item, new LinearLayout(this.ctx));
        }

        AppCompatTextView hName = convertView.findViewById(R.id.headerName);
        // The title is parsed as HTML, so its tags and entities render as styled text instead of
        // showing literally.
        hName.setText(Html.fromHtml(headerTitle.getTitle()));
        Typeface type = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf");
        hName.setTypeface(type);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The group's item is read here because the single child shows that group's description.
        final  ConferenceDataModel.Data.Page.AboutItem headerTitle = (ConferenceDataModel.Data.Page.AboutItem) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) this.ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mLayoutInflater.inflate(R.layout.awards_sub_category_item, new LinearLayout(this.ctx));
        }

        AppCompatTextView hName = convertView.findViewById(R.id.itemSubMenu);

        // The description is parsed as HTML just like the header title.
        hName.setText(Html.fromHtml(headerTitle.getDescription()));
        Typeface regularType = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        hName.setTypeface(regularType);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

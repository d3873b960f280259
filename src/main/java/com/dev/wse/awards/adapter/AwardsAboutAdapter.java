/*
 * Expandable list adapter over a list of award items, where each item is a group whose header
 * shows its title and whose single child shows its description. Both texts are parsed as HTML and
 * set in a Source Sans Pro face loaded from the app's assets. Rows are inflated only when no view
 * is offered for reuse.
 */
package com.dev.wse.awards.adapter;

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
import com.dev.wse.awards.model.AwardsDataModel;

import java.util.List;

public class AwardsAboutAdapter extends BaseExpandableListAdapter {

    private Context ctx;
    private List<AwardsDataModel.Data.Page.Item> data;

    public AwardsAboutAdapter(Context ctx, List<AwardsDataModel.Data.Page.Item> data) {
        this.ctx = ctx;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // There is always one child per group: the item's description.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the same item as its group, since the description is read from it.
        return data.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final AwardsDataModel.Data.Page.Item headerTitle = (AwardsDataModel.Data.Page.Item) getGroup(groupPosition);

        // A recycled convertView already holds the layout, so only a null one is inflated. Passing
        // a new LinearLayout as root attaches the layout to it, and that wrapper is what is
        // returned and reused.
        if (convertView == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mLayoutInflater.inflate(R.layout.awards_category_parent_item, new LinearLayout(ctx));
        }

        AppCompatTextView hName = (AppCompatTextView) convertView.findViewById(R.id.headerName);
        // fromHtml renders any markup in the title instead of showing the tags as text.
        hName.setText(Html.fromHtml(headerTitle.getTitle()));
        Typeface type = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf");
        hName.setTypeface(type);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Reads the group item because the description lives on it; childPosition is always 0
        // here.
        final AwardsDataModel.Data.Page.Item headerTitle = (AwardsDataModel.Data.Page.Item) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mLayoutInflater.inflate(R.layout.awards_sub_category_item, new LinearLayout(ctx));
        }

        AppCompatTextView hName = (AppCompatTextView) convertView.findViewById(R.id.itemSubMenu);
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

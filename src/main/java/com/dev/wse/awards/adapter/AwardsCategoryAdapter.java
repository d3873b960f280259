/*
 * Expandable list adapter over award categories: each item is a group showing its title, and its
 * children are the strings in its descriptions list, one bulleted row each. It uses the same row
 * layouts as AwardsAboutAdapter, parses the texts as HTML and sets Source Sans Pro faces loaded
 * from assets. Rows are inflated only when no view is offered for reuse.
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

public class AwardsCategoryAdapter extends BaseExpandableListAdapter {

    private Context ctx;
    private List<AwardsDataModel.Data.Page.Item> data;

    public AwardsCategoryAdapter(Context ctx, List<AwardsDataModel.Data.Page.Item> data) {
        this.ctx = ctx;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count follows the item's descriptions: 3 strings give 3 rows under that
        // category, while an empty list gives a group that expands to nothing.
        return data.get(groupPosition).getDescriptions().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the description string itself, not the item.
        return data.get(groupPosition).getDescriptions().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups because they are only positions; hasStableIds returns
        // false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final AwardsDataModel.Data.Page.Item headerTitle = (AwardsDataModel.Data.Page.Item) getGroup(groupPosition);

        // Only a null convertView is inflated; with a LinearLayout passed as root, the returned
        // view is that wrapper, which is what gets reused.
        if (convertView == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mLayoutInflater.inflate(R.layout.awards_category_parent_item, new LinearLayout(ctx));
        }

        AppCompatTextView hName = (AppCompatTextView) convertView.findViewById(R.id.headerName);
        hName.setText(Html.fromHtml(headerTitle.getTitle()));
        Typeface type = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf");
        hName.setTypeface(type);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Fetches the group item and shows its description at childPosition, matching getChild.
        final AwardsDataModel.Data.Page.Item headerTitle = (AwardsDataModel.Data.Page.Item) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mLayoutInflater.inflate(R.layout.awards_sub_category_item, new LinearLayout(ctx));
        }

        AppCompatTextView hName = (AppCompatTextView) convertView.findViewById(R.id.itemSubMenu);
        AppCompatTextView bullet = (AppCompatTextView) convertView.findViewById(R.id.bullet);
        // The bullet is made visible on every bind, so rows of the shared sub-item layout always
        // show it here, whatever state they were inflated in.
        bullet.setVisibility(View.VISIBLE);
        hName.setText(Html.fromHtml(headerTitle.getDescriptions().get(childPosition)));

        Typeface regularType = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        hName.setTypeface(regularType);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}

/*
 * Turns a list of strings into bulleted rows. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder writes the string at each position into it as HTML. The list is
 * kept by reference, so its size at each getItemCount call sets the number of rows.
 */
package com.dev.wse.conference.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.wse.R;

import java.util.List;

/**
 * One bulleted row per point (highlights, reasons to attend, agenda sessions).
 */
public class ConferenceHighLightAdapter extends RecyclerView.Adapter<ConferenceHighLightAdapter.ItemViewHolder> {

    private Context ctx;
    private List<String> points;

    public ConferenceHighLightAdapter(Context ctx, List<String> points) {
        this.ctx = ctx;
        this.points = points;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.awards_sub_category_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Set on every bind, so a recycled holder shows its bullet whatever state it held before.
        holder.bullet.setVisibility(View.VISIBLE);
        holder.itemSubMenu.setText(Html.fromHtml(points.get(position)));
        Typeface regularType = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        holder.itemSubMenu.setTypeface(regularType);
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bullet) AppCompatTextView bullet;
        @BindView(R.id.itemSubMenu) AppCompatTextView itemSubMenu;

        ItemViewHolder(View v) {
            super(v);
            // The Unbinder returned here is not kept, so the holder's fields stay set for the
            // holder's whole life.
            ButterKnife.bind(this, v);
        }
    }
}

/*
 * Feeds a RecyclerView with campaign cards from a list of CampaignModel.Datum, where a null entry
 * stands for a loading row. getItemViewType picks the row kind from whether the entry is null,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only card rows with
 * the name, a font and a picture loaded by Picasso. The adapter keeps the caller's list itself, so
 * the caller's later changes show once the adapter is notified.
 */
package com.dev.wse.campaign.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.wse.R;
import com.dev.wse.campaign.model.CampaignModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Campaign cards (picture and name) for the grid. A null entry shows as a loading row.
 */
public class CampaignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    private Context ctx;
    /**
     * The same list object the caller passed in; it may hold null entries, each shown as a loading
     * row.
     */
    private List<CampaignModel.Datum> dataList;

    public CampaignAdapter(Context ctx, List<CampaignModel.Datum> list) {
        this.ctx = ctx;
        this.dataList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // For [A, B, null], positions 0 and 1 give VIEW_TYPE_ITEM and position 2 gives
        // VIEW_TYPE_LOADING.
        return dataList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item_view, parent, false);
            return new LoadingViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.campaign_item_view, parent, false);
        return new CampaignViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind, so only card holders are filled.
        if (holder instanceof CampaignViewHolder) {
            CampaignViewHolder campaignHolder = (CampaignViewHolder) holder;
            CampaignModel.Datum model = dataList.get(position);
            campaignHolder.campaignName.setText(model.getName());
            campaignHolder.campaignName.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf"));
            // Rows are reused, so an entry without a picture cancels any pending load for this
            // view and clears the old image; otherwise the previous campaign's picture could
            // appear on this card.
            if (model.getImage() != null && model.getImage().length() > 0)
                Picasso.with(ctx).load(model.getImage()).into(campaignHolder.campaignImage);
            else {
                Picasso.with(ctx).cancelRequest(campaignHolder.campaignImage);
                campaignHolder.campaignImage.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class CampaignViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.campaignImage)
        AppCompatImageView campaignImage;
        @BindView(R.id.campaignName)
        AppCompatTextView campaignName;

        CampaignViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View v) {
            super(v);
        }
    }
}

/*
 * Binds each CampaignDetailModel detail to a row showing its title in a semibold font and its text
 * in a regular font. The adapter stores the list it is given and reads it on every bind, so the
 * list must be non-null and its size sets the row count.
 */
package com.dev.wse.campaign.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.wse.R;
import com.dev.wse.campaign.model.CampaignDetailModel;

import java.util.List;

/**
 * One row per campaign detail: its title and text.
 */
public class CampaignDetailAdapter extends RecyclerView.Adapter<CampaignDetailAdapter.DetailViewHolder> {

    private Context ctx;
    private List<CampaignDetailModel.Data.Detail> details;

    public CampaignDetailAdapter(Context ctx, List<CampaignDetailModel.Data.Detail> details) {
        this.ctx = ctx;
        this.details = details;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.campaign_detail_item_view, parent, false);
        return new DetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        // Position indexes details directly, so rows and entries match one to one, in order.
        CampaignDetailModel.Data.Detail model = details.get(position);
        holder.detailTitle.setText(model.getTitle());
        holder.detailDescription.setText(model.getDescription());
        // Fonts are loaded from the app's assets by path; a missing file makes createFromAsset
        // throw.
        holder.detailTitle.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf"));
        holder.detailDescription.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf"));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Holder whose two text fields are set by ButterKnife.bind in the constructor, before any
     * onBindViewHolder uses them.
     */
    static class DetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.detailTitle)
        AppCompatTextView detailTitle;
        @BindView(R.id.detailDescription)
        AppCompatTextView detailDescription;

        DetailViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}

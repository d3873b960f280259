/*
 * Shows sponsors in a RecyclerView, one row per list entry, with the entry's photo loaded by
 * Picasso and its name as text. Holders bind their image and name views by id when they are
 * created, and each bind reads the entry at the given position. Unlike the speaker adapter, the
 * bind has no try/catch, so a failing lookup or getter propagates.
 */
package com.dev.wse.conference.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.wse.R;
import com.dev.wse.conference.model.ConferenceDataModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ConferenceSponsorsAdapter extends RecyclerView.Adapter {
    /**
     * Sponsor entries shown one per row; the list's size is the item count.
     */
    private List<ConferenceDataModel.Data.Page.SponsorsItem> sponsorList;
    private Context ctx;

    public ConferenceSponsorsAdapter(Context ctx, List<ConferenceDataModel.Data.Page.SponsorsItem> sponsorList){
        this.ctx = ctx;
        this.sponsorList =sponsorList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the layout's size parameters apply,
        // while the RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sponsor_inflator, parent, false);

        return new SponsorItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConferenceDataModel.Data.Page.SponsorsItem model = sponsorList.get(position);
        // The image loads in the background and is set on the view once it arrives.
        Picasso.with(ctx).load(model.getPhoto()).into(((SponsorItemViewHolder) holder).sponsorImage);
        ((SponsorItemViewHolder) holder).sponsorName.setText(model.getName());

    }

    @Override
    public int getItemCount() {
        return sponsorList.size();
    }
    /**
     * Holds the row's two views; ButterKnife fills the annotated fields from the row view when the
     * holder is created.
     */
    static class SponsorItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sponsorImage) AppCompatImageView sponsorImage;
        @BindView(R.id.sponsorName) AppCompatTextView sponsorName;

        SponsorItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }

}

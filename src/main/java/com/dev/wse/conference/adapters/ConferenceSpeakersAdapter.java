/*
 * Shows speakers in a RecyclerView, one row per list entry. Each holder binds its three views by
 * id when it is created, and each bind fills them with the speaker's photo, loaded by Picasso,
 * plus the name and description, both set in the same semibold font from the assets. The item
 * count comes straight from the list given to the constructor.
 */
package com.dev.wse.conference.adapters;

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
import com.dev.wse.conference.model.ConferenceDataModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ConferenceSpeakersAdapter  extends RecyclerView.Adapter {
    /**
     * Speaker entries shown one per row; the list's size is the item count.
     */
    private List<ConferenceDataModel.Data.Page.SpeakersItem> sponsorList;
    private Context ctx;

    public ConferenceSpeakersAdapter(Context ctx, List<ConferenceDataModel.Data.Page.SpeakersItem> sponsorList){
        this.ctx = ctx;
        this.sponsorList =sponsorList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.speaker_inflator, parent, false);

        return new SponsorItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during bind is printed and swallowed, so a failing row keeps whatever its
        // recycled views showed before, or stays partly filled.
        try{
        ConferenceDataModel.Data.Page.SpeakersItem model = sponsorList.get(position);
            // Picasso loads the photo in the background and sets it on the image view when it is
            // ready, so the bind returns before the image appears.
            Picasso.with(ctx).load(model.getPhoto()).into(((SponsorItemViewHolder) holder).speakerImage);
            ((SponsorItemViewHolder) holder).speakerName.setText(model.getName());
            // One semibold typeface is applied to both the name and the description.
            Typeface type = Typeface.createFromAsset(ctx.getAssets(),"fonts/SourceSansPro-Semibold.otf");
            ((SponsorItemViewHolder) holder).speakerName.setTypeface(type);
            ((SponsorItemViewHolder) holder).speakerLocation.setText(model.getDescription());
            ((SponsorItemViewHolder) holder).speakerLocation.setTypeface(type);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return sponsorList.size();
    }
    /**
     * Holds the row's three views; ButterKnife fills the annotated fields from the row when the
     * holder is built.
     */
    static class SponsorItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.speakerImage) AppCompatImageView speakerImage;
        @BindView(R.id.speakerName) AppCompatTextView speakerName;
        @BindView(R.id.speakerLocation) AppCompatTextView speakerLocation;

        SponsorItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }

}

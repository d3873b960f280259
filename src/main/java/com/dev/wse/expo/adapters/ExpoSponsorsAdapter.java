/*
 * Shows sponsor items as rows with a logo and a name, using the same row layout as the partner and
 * speaker lists. Each bind gives the item's photo path to Picasso when that path is null or
 * non-empty, then sets the name in a semibold font. Nothing here catches exceptions, so a failure
 * while binding a row propagates out of onBindViewHolder.
 */
package com.dev.wse.expo.adapters;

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
import com.dev.wse.expo.model.ExpoDataModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ExpoSponsorsAdapter extends RecyclerView.Adapter {

    private Context ctx;
    private List<ExpoDataModel.Data.Page.Item> sponsorList;

    public ExpoSponsorsAdapter(Context ctx, List<ExpoDataModel.Data.Page.Item> list) {
        this.ctx = ctx;
        this.sponsorList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sponsor_inflator, viewGroup, false);
        return new SponsorItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        ExpoDataModel.Data.Page.Item model = this.sponsorList.get(i);
        // Picasso rejects an empty path
        if (model.getPhoto() == null || model.getPhoto().length() > 0)
            Picasso.with(ctx).load(model.getPhoto()).into(((SponsorItemViewHolder) viewHolder).sponsorImage);
        ((SponsorItemViewHolder) viewHolder).sponsorName.setText(model.getName());

        // The font is read from the app's assets on every bind, so a missing asset file fails the
        // bind of every row.
        Typeface type = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf");
        ((SponsorItemViewHolder) viewHolder).sponsorName.setTypeface(type);

    }

    @Override
    public int getItemCount() {
        return this.sponsorList.size();
    }

    /**
     * Holds one row's logo and name views. ButterKnife.bind fills them in the constructor through
     * the matching binding class.
     */
    static class SponsorItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sponsorImage)
        AppCompatImageView sponsorImage;
        @BindView(R.id.sponsorName)
        AppCompatTextView sponsorName;

        SponsorItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }
}

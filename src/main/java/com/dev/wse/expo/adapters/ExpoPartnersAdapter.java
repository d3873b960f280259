/*
 * Shows partner items as rows with a logo and a name. Each bind loads the logo through Picasso
 * only when the photo path is non-empty. Otherwise it cancels any load still pending for that
 * image view and clears the image. It then sets the name in a semibold font. The whole bind runs
 * in one try block, so an exception is printed and the rest of that row stays as it was.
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

public class ExpoPartnersAdapter extends RecyclerView.Adapter {

    private Context ctx;
    private List<ExpoDataModel.Data.Page.Item> sponsorList;

    public ExpoPartnersAdapter(Context ctx, List<ExpoDataModel.Data.Page.Item> list) {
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

        try {
            ExpoDataModel.Data.Page.Item model = this.sponsorList.get(i);
            // The logo is loaded only for a non-null, non-empty path. Otherwise the image view is
            // cleared, so a recycled row drops the logo it showed.
            if (model.getPhoto() != null && model.getPhoto().length() > 0)
                Picasso.with(ctx).load(model.getPhoto()).into(((SponsorItemViewHolder) viewHolder).sponsorImage);
            else {
                // Cancelling first stops a load started while this holder showed another item from
                // arriving after the image has been cleared.
                Picasso.with(ctx).cancelRequest(((SponsorItemViewHolder) viewHolder).sponsorImage);
                ((SponsorItemViewHolder) viewHolder).sponsorImage.setImageDrawable(null);
            }

            ((SponsorItemViewHolder) viewHolder).sponsorName.setText(model.getName());

            Typeface type = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf");
            ((SponsorItemViewHolder) viewHolder).sponsorName.setTypeface(type);
        } catch (Exception e) {
            e.printStackTrace();
        }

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

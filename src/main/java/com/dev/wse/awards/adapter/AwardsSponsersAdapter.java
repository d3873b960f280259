/*
 * RecyclerView adapter that lists sponsor items, each row showing the item's photo and name.
 * onCreateViewHolder inflates the sponsor row and wraps it in a SponsorItemViewHolder, whose
 * fields ButterKnife binds; onBindViewHolder then fills that holder for the given position. The
 * item count is the size of the list passed in, which is kept by reference.
 */
package com.dev.wse.awards.adapter;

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
import com.dev.wse.awards.model.AwardsDataModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AwardsSponsersAdapter extends RecyclerView.Adapter {


    private Context ctx;
    private List<AwardsDataModel.Data.Page.Item> sponsorList;

    public AwardsSponsersAdapter(Context ctx, List<AwardsDataModel.Data.Page.Item> sponsorList) {
        this.ctx = ctx;
        this.sponsorList = sponsorList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView adds
        // the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sponsor_inflator, parent, false);
        return new SponsorItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AwardsDataModel.Data.Page.Item model = sponsorList.get(position);
        // Picasso loads the photo asynchronously into the image view; the holder is cast because
        // this adapter is declared with the raw ViewHolder type.
        Picasso.with(ctx).load(model.getPhoto())
                .into(((SponsorItemViewHolder) holder).sponsorImage);
        ((SponsorItemViewHolder) holder).sponsorName.setText(model.getName());
        Typeface type = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf");
        ((SponsorItemViewHolder) holder).sponsorName.setTypeface(type);
    }

    @Override
    public int getItemCount() {
        return sponsorList.size();
    }

    static class SponsorItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sponsorImage)
        AppCompatImageView sponsorImage;
        @BindView(R.id.sponsorName)
        AppCompatTextView sponsorName;

        /**
         * Binding in the constructor means each holder looks up its views once, not on every bind.
         */
        SponsorItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}

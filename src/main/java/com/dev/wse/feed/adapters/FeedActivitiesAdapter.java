/*
 * Turns a list of feed entries into RecyclerView rows. getItemViewType picks a layout per
 * position, onCreateViewHolder inflates the loading or feed row for that type, and
 * onBindViewHolder fills only feed rows from the same list. The adapter stores the caller's list
 * itself, so the caller's later edits change the positions and count it reports.
 */
package com.dev.wse.feed.adapters;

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
import com.dev.wse.feed.model.FeedActivitiesModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Feed rows with picture, title, date and text. A null entry shows as a loading row.
 */
public class FeedActivitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These type codes are returned by getItemViewType and read back in onCreateViewHolder; they
     * only need to differ.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    private Context ctx;
    private List<FeedActivitiesModel.Datum> dataList;

    public FeedActivitiesAdapter(Context ctx, List<FeedActivitiesModel.Datum> list) {
        this.ctx = ctx;
        this.dataList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list [a, b, null] gives types 0, 0, 1, so the last position gets the loading
        // layout.
        return dataList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item_view, parent, false);
            return new LoadingViewHolder(v);
        }
        // Both layouts are inflated with attachToRoot false, because RecyclerView attaches each
        // row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_item_view, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind, so only ItemViewHolder rows are filled. Such holders
        // only get positions of type item, so model is non-null here.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            FeedActivitiesModel.Datum model = dataList.get(position);
            itemHolder.feedTitle.setText(model.getTitle());
            itemHolder.feedDate.setText(model.getDate());
            itemHolder.feedDescription.setText(model.getDescription());
            // The title gets the semibold face from the app's assets and the description gets the
            // regular one.
            itemHolder.feedTitle.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf"));
            itemHolder.feedDescription.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf"));
            // A non-empty image URL is loaded with Picasso. Otherwise any pending load for this
            // recycled view is cancelled and the image cleared, so a reused row never keeps the
            // previous entry's picture.
            if (model.getImage() != null && model.getImage().length() > 0)
                Picasso.with(ctx).load(model.getImage()).into(itemHolder.feedImage);
            else {
                Picasso.with(ctx).cancelRequest(itemHolder.feedImage);
                itemHolder.feedImage.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Loading placeholders count too, since they are null entries in the same list.
        return dataList.size();
    }

    /**
     * ButterKnife.bind fills these four annotated fields from the row view through the matching
     * _ViewBinding class.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.feedImage)
        AppCompatImageView feedImage;
        @BindView(R.id.feedTitle)
        AppCompatTextView feedTitle;
        @BindView(R.id.feedDate)
        AppCompatTextView feedDate;
        @BindView(R.id.feedDescription)
        AppCompatTextView feedDescription;

        ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Has no fields because nothing is bound into a loading row.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View v) {
            super(v);
        }
    }
}

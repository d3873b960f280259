/*
 * Feeds a RecyclerView one row per sector in the list given to the constructor. onCreateViewHolder
 * inflates the row layout and wraps it in a holder whose two views ButterKnife binds.
 * onBindViewHolder then fills that row's text, font and background colour from the sector at the
 * same position. The list is held by reference, not copied, so the item count follows its current
 * size.
 */
package com.dev.wse.hackathon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.wse.R;
import com.dev.wse.hackathon.model.HackathonDataModel;

import java.util.List;

public class CircularLayoutAdapter extends RecyclerView.Adapter {
    private List<HackathonDataModel.Data.Page.Item.Industries.Sector> data;
    private Context ctx;

    public CircularLayoutAdapter(Context context, List<HackathonDataModel.Data.Page.Item.Industries.Sector> data) {
        this.ctx = context;
        this.data = data;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circularLayout)
        LinearLayout circularLayout;

        @BindView(R.id.industryType)
        AppCompatTextView industryType;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row gets its layout parameters.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hackathin_industries_inflator, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A failure in any step, such as a bad colour string or a background that is not a
        // GradientDrawable, is printed and the later steps are skipped, so a recycled row can keep
        // values from its earlier position.
        try {
            final HackathonDataModel.Data.Page.Item.Industries.Sector model = data.get(position);
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // Each ampersand goes on a line of its own, e.g. "Food & Drink" shows as "Food ", "&"
            // and " Drink" on three lines.
            holder.industryType.setText(model.getText().replace("&", "\n&\n"));
            Typeface type1 = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
            holder.industryType.setTypeface(type1);
            // The cast only works if the row layout's background is a GradientDrawable.
            // mutate() gives this row a colour state of its own, not shared with other rows.
            GradientDrawable drawable = (GradientDrawable) holder.circularLayout.getBackground().mutate();
            // parseColor takes #RRGGBB or #AARRGGBB strings and throws IllegalArgumentException on
            // anything else, which the catch below absorbs.
            drawable.setColor(Color.parseColor(model.getColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


}

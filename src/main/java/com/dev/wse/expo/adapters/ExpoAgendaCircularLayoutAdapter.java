/*
 * Shows a list of streams as coloured circles, each with its label inside. Rows use the holder
 * class of ExpoCircularLayoutAdapter, and the bind step casts back to that class. Each bind sets
 * the label text, the font and the circle fill from the stream at that position. Any exception
 * while binding is printed and ignored, so a bad stream leaves its row partly filled instead of
 * stopping the list.
 */
package com.dev.wse.expo.adapters;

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
import com.dev.wse.expo.model.ExpoDataModel;

import java.util.List;

public class ExpoAgendaCircularLayoutAdapter extends RecyclerView.Adapter {

    private Context ctx;
    private List<ExpoDataModel.Data.Page.Item.Industries.Stream> data;

    public ExpoAgendaCircularLayoutAdapter(Context ctx, List<ExpoDataModel.Data.Page.Item.Industries.Stream> list) {
        this.ctx = ctx;
        this.data = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hackathin_industries_inflator, viewGroup, false);
        // The holder is an ExpoCircularLayoutAdapter.ItemViewHolder, so the cast in
        // onBindViewHolder has to name that same class.
        return new ExpoCircularLayoutAdapter.ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        try {
            ExpoDataModel.Data.Page.Item.Industries.Stream model = this.data.get(i);
            ExpoCircularLayoutAdapter.ItemViewHolder h = (ExpoCircularLayoutAdapter.ItemViewHolder) viewHolder;
            // Every "&" gets a line of its own, so "Health & Fitness" shows as "Health ", "&" and
            // " Fitness" on three lines.
            h.industryType.setText(model.getText().replace("&", "\n&\n"));

            Typeface type1 = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
            h.industryType.setTypeface(type1);

            // The circle's background must be a GradientDrawable, or this cast throws.
            // mutate() gives this row a colour state of its own, not shared with other rows.
            GradientDrawable drawable = (GradientDrawable) h.circularLayout.getBackground().mutate();
            // parseColor accepts strings such as "#RRGGBB". A null or unreadable colour throws
            // before the fill is set, so the circle keeps the fill it had before.
            drawable.setColor(Color.parseColor(model.getColor()));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.industryType)
        AppCompatTextView industryType;
        @BindView(R.id.circularLayout)
        LinearLayout circularLayout;

        ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}

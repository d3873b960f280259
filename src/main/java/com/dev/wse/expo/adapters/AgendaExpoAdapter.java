package com.dev.wse.expo.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.wse.R;
import com.dev.wse.expo.model.ExpoDataModel;

import java.util.List;

/**
 * Lists the agenda items of the expo: one row per item with its title and its HTML description.
 */
public class AgendaExpoAdapter extends RecyclerView.Adapter {

    private Context ctx;
    private List<ExpoDataModel.Data.Page.Item> data;

    public AgendaExpoAdapter(Context ctx, List<ExpoDataModel.Data.Page.Item> list) {
        this.ctx = ctx;
        this.data = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.expo_item_inflator, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ExpoDataModel.Data.Page.Item model = this.data.get(i);
        ItemViewHolder h = (ItemViewHolder) viewHolder;
        h.title.setText(model.getTitle());
        h.description.setText(Html.fromHtml(model.getDescription()));
        h.title.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf"));
        h.description.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf"));
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.description)
        AppCompatTextView description;

        ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}

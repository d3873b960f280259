/*
 * Shows ticket options as tappable cards in a RecyclerView and highlights the card whose position
 * equals selected_position. onCreateViewHolder inflates one row per holder. onBindViewHolder fills
 * the row from the option at that position and paints it as selected or plain. A tap on a card
 * moves selected_position and asks the RecyclerView to rebind both the old row and the new one, so
 * at most one card is painted as selected.
 */
package com.dev.wse.expo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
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

public class DoersPackageAdapter extends RecyclerView.Adapter {

    private Context ctx;
    private List<ExpoDataModel.Data.Page.Item.Option> data;
    /**
     * Position of the highlighted card. An int field starts at 0, so the first option shows as
     * selected until the user taps another card.
     */
    private int selected_position;

    public DoersPackageAdapter(Context ctx, List<ExpoDataModel.Data.Page.Item.Option> list) {
        this.ctx = ctx;
        this.data = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ticket_package_inflator, viewGroup, false);
        return new TicketViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ExpoDataModel.Data.Page.Item.Option model = this.data.get(i);

        final TicketViewHolder h = (TicketViewHolder) viewHolder;

        // The detail icon is hidden on every bind, so a reused row does not carry it over from an
        // earlier item.
        h.ticketDetail.setVisibility(View.GONE);
        Typeface type = Typeface.createFromAsset(ctx.getAssets(), "fonts/Oswald-Bold.ttf");
        // Each dollar sign is swapped for a space and the ends are trimmed, because rupeeIcon
        // below draws the sign by itself. For example "$499" becomes " 499" and then "499". A null
        // price throws here, since nothing in this method catches it.
        h.price.setText(model.getPrice().replace("$", " ").trim());
        h.type.setText(model.getType());
        h.rupeeIcon.setText("$");

        h.price.setTypeface(type);
        h.rupeeIcon.setTypeface(type);
        h.type.setTypeface(type);

        Typeface type1 = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        // getUpto is parsed as HTML, so tags in it render as styling rather than as literal text.
        h.exhibition.setText(Html.fromHtml(model.getUpto()));
        h.exhibition.setTypeface(type1);

        // Both branches set the card colour and the type colour, because a reused card may still
        // be painted for the position it showed before.
        if (this.selected_position == i) {
            h.ticketCard.setCardBackgroundColor(Color.parseColor("#EE163A"));
            h.type.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        } else {
            h.ticketCard.setCardBackgroundColor(Color.WHITE);
            h.type.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary));
        }

        h.ticketCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old row is refreshed before selected_position changes, so it rebinds as
                // plain, and the new row is refreshed after, so it rebinds as selected.
                // getAdapterPosition is read at tap time because the bound i can be out of date
                // once items move.
                notifyItemChanged(selected_position);
                selected_position = h.getAdapterPosition();
                notifyItemChanged(selected_position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Holds the views of one ticket card. ButterKnife.bind in the constructor fills the annotated
     * fields through the matching binding class.
     */
    static class TicketViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.price)
        AppCompatTextView price;
        @BindView(R.id.type)
        AppCompatTextView type;
        @BindView(R.id.exhibition)
        AppCompatTextView exhibition;
        @BindView(R.id.conference)
        AppCompatTextView conference;

        @BindView(R.id.ticketCard)
        CardView ticketCard;
        @BindView(R.id.ticketDetail)
        AppCompatImageView ticketDetail;

        @BindView(R.id.rupeeIcon)
        AppCompatTextView rupeeIcon;

        TicketViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }
}

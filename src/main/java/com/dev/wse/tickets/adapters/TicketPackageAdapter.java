/*
 * Lists one event's ticket packages as cards and keeps a single highlighted selection.
 * onBindViewHolder fills each card and colors it by whether its position equals selected_position.
 * For the highlighted card, it also publishes the package URL into TicketsActivity.packageUrl for
 * the book button. Tapping a card moves the selection by redrawing the old and new rows, and
 * tapping the detail icon shows the package's long description in a tooltip. The list is held by
 * reference and indexed directly, so its order defines the positions.
 */
package com.dev.wse.tickets.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.wse.R;
import com.dev.wse.tickets.TicketsActivity;
import com.dev.wse.tickets.model.TicketPackageModel;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.List;

public class TicketPackageAdapter extends RecyclerView.Adapter<TicketPackageAdapter.TicketViewHolder> {

    private List<TicketPackageModel.Data.MainEvent.Package> data;
    private Context ctx;
    /**
     * Defaults to 0, so the first card is highlighted and supplies the booking URL as soon as it
     * binds; an empty list leaves the URL unset.
     */
    private int selected_position;

    public TicketPackageAdapter(Context context, List<TicketPackageModel.Data.MainEvent.Package> list) {
        ctx = context;
        data = list;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ticket_package_inflator, parent, false);
        return new TicketViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final TicketViewHolder holder, int position) {
        final TicketPackageModel.Data.MainEvent.Package model = data.get(position);
        // Fonts are read from assets on every bind. The bold face goes on the price, the type and
        // the currency mark, and the regular face goes on the two detail lines.
        Typeface type = Typeface.createFromAsset(ctx.getAssets(), "fonts/Oswald-Bold.ttf");
        // The dollar sign is stripped from the amount and shown in its own view instead; for
        // example, "$150" gives a price of "150" next to rupeeIcon showing "$".
        holder.price.setText(model.getAmount().replace("$",""));
        holder.type.setText(model.getTitle());
        holder.price.setTypeface(type);
        holder.rupeeIcon.setTypeface(type);
        holder.type.setTypeface(type);
        Typeface type1 = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        holder.exhibition.setText("Exhibition : "+model.getExhibition());
        holder.conference.setText("Conference : "+model.getConference());
        holder.exhibition.setTypeface(type1);
        holder.conference.setTypeface(type1);
        holder.rupeeIcon.setText("$");
        // The selected package is highlighted and its URL is used for booking
        if (selected_position == position) {
            holder.ticketCard.setCardBackgroundColor(Color.parseColor("#EE163A"));
            // The URL is written during binding, not on tap, so a new selection takes effect only
            // once its row has been redrawn.
            TicketsActivity.packageUrl = model.getPackageUrl();
            holder.type.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        } else {
            holder.ticketCard.setCardBackgroundColor(Color.WHITE);
            holder.type.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary));
        }

        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws the old row to remove its highlight, then redraws the new row, whose
                // bind sets the color and the booking URL; both calls are needed because each
                // rebind updates only its own row.
                notifyItemChanged(selected_position);
                // The holder's position is read at tap time, because the position captured at bind
                // time can be out of date after the list changes.
                selected_position = holder.getAdapterPosition();
                notifyItemChanged(selected_position);
            }
        });
        holder.ticketDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try {

                    // The long description is parsed as HTML and then flattened to plain text, so
                    // tags are dropped before the text is displayed.
                    Spanned spannedText = Html.fromHtml(model.getLongDescription());

                    // The tooltip uses id 101, is anchored below the icon, is capped at a width of
                    // 600, and closes on a touch inside or outside it or after 25000 ms.
                    Tooltip.make(ctx, new Tooltip.Builder(101)
                                    .anchor(view, Tooltip.Gravity.BOTTOM)
                                    .closePolicy(new Tooltip.ClosePolicy()
                                                    .insidePolicy(true, false)
                                                    .outsidePolicy(true, false),
                                            25000)
                                    .text(spannedText.toString())
                                    .maxWidth(600)
                                    .withOverlay(false)
                                    .withStyleId(R.style.ToolTipLayoutCustomStyle)
                                    .withArrow(true)
                                    .build())
                            .show();
                } catch (Exception e) {
                    // Any failure while building or showing the tooltip is only logged.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list's size on every call, so the list passed to the constructor must not be
        // null.
        return data.size();
    }

    /**
     * Holds one card's views; the binding fills every field in the constructor, before any call to
     * onBindViewHolder.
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
        @BindView(R.id.cardLayout)
        RelativeLayout cardLayout;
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

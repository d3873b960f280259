/*
 * Shows a list of ticket packages as cards, with one card selected at a time. onBindViewHolder
 * fills each card's text and fonts. It gives the card at selected_position a fixed highlight
 * colour and the white colour resource for its type text, and leaves the rest white. It also
 * writes that ticket's package URL to the static BookTicketExpoFragment.packageUrl. A tap on a
 * card moves the selection by refreshing the old row and the new row, and rebinding them does the
 * recolouring. A tap on the detail icon shows the ticket's long description in a tooltip.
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
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.wse.R;
import com.dev.wse.expo.BookTicketExpoFragment;
import com.dev.wse.expo.model.ExpoDataModel;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.List;

public class ExpoTicketAdapter extends RecyclerView.Adapter<ExpoTicketAdapter.ItemViewHolder> {

    private List<ExpoDataModel.Data.Page.Ticket> data;
    Context ctx;
    /**
     * Starts at 0, so the first ticket is shown selected and its URL published before any tap.
     */
    private int selected_position;

    public ExpoTicketAdapter(Context activity, List<ExpoDataModel.Data.Page.Ticket> tickets) {
        ctx = activity;
        data = tickets;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflates against the parent to get its layout parameters, but leaves attaching to the
        // RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ticket_package_inflator, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final ExpoDataModel.Data.Page.Ticket model = data.get(position);

        Typeface type = Typeface.createFromAsset(ctx.getAssets(), "fonts/Oswald-Bold.ttf");
        // Strips the dollar sign from the price, so "$499" becomes " 499". The sign is shown in
        // rupeeIcon instead.
        String priceRemovedSymbol = model.getPrice().replace("$", " ");
        holder.price.setText(priceRemovedSymbol);
        holder.type.setText(model.getType());
        holder.price.setTypeface(type);
        holder.rupeeIcon.setTypeface(type);
        holder.type.setTypeface(type);

        type = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        holder.exhibition.setText("Exhibition : " + model.getExhibition());
        holder.conference.setText("Conference : " + model.getConference());
        holder.exhibition.setTypeface(type);
        holder.conference.setTypeface(type);

        holder.rupeeIcon.setText("$");
        if (selected_position == position) {
            holder.ticketCard.setCardBackgroundColor(Color.parseColor("#EE163A"));
            // Set during binding, so the URL changes only when the selected row is bound, such as
            // after a tap moves the selection.
            BookTicketExpoFragment.packageUrl = model.getPackageUrl();
            holder.type.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        } else {
            // Holders are reused, so a holder that last showed the selected card must be reset
            // here.
            holder.ticketCard.setCardBackgroundColor(Color.WHITE);
            holder.type.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary));
        }
        // Reads the position from the holder at tap time rather than using the captured position.
        // Tapping row 2 while row 0 is selected rebinds row 0 in white, then rebinds row 2
        // highlighted with its URL published.
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemChanged(selected_position);
                selected_position = holder.getAdapterPosition();
                notifyItemChanged(selected_position);
            }
        });
        holder.ticketDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The HTML description is parsed and then flattened with toString, so the
                    // tooltip shows its text without markup styling.
                    Spanned desc = Html.fromHtml(model.getLongDescription());
                    // Anchors the tooltip below the tapped icon, closes it on touches inside or
                    // outside, caps its width at 600 and uses the custom tooltip style.
                    Tooltip.make(ctx,
                            new Tooltip.Builder(101)
                                    .anchor(view, Tooltip.Gravity.BOTTOM)
                                    .closePolicy(new Tooltip.ClosePolicy()
                                            .insidePolicy(true, false)
                                            .outsidePolicy(true, false), 25000)
                                    .text(desc.toString())
                                    .maxWidth(600)
                                    .withOverlay(false)
                                    .withStyleId(R.style.ToolTipLayoutCustomStyle)
                                    .withArrow(true)
                                    .build()
                    ).show();
                } catch (Exception e) {
                    // Any failure while building or showing the tooltip is only printed, and no
                    // tooltip appears.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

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

        public ItemViewHolder(View v) {
            super(v);
            // Fills the annotated fields from v once per holder, before any bind reads them.
            ButterKnife.bind(this, v);
        }
    }
}

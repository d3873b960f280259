/*
 * Lists ticket packages as selectable cards, with exactly one position highlighted as the current
 * choice. Binding fills in the price, type and inclusion text, colours the selected card red and
 * writes its package URL into a static field of BookTicketConferenceFragment, which other code can
 * read. A tap on a card moves the selection by rebinding the old and the new positions, and a tap
 * on the detail icon shows the package's long description in a tooltip anchored to that icon.
 */
package com.dev.wse.conference.adapters;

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
import com.dev.wse.conference.BookTicketConferenceFragment;
import com.dev.wse.conference.model.ConferenceDataModel;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.List;

public class ConferenceTicketAdapter extends RecyclerView.Adapter<ConferenceTicketAdapter.ItemViewHolder>{

    Context ctx;
    private List<ConferenceDataModel.Data.Page.Ticket> data;
    /**
     * Index of the highlighted card. It starts at 0, so the first ticket is selected, and its URL
     * is published as soon as that row is bound.
     */
    private int selected_position;

    public ConferenceTicketAdapter(Context ctx, List<ConferenceDataModel.Data.Page.Ticket> data){
        this.ctx = ctx;
        this.data  = data;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ticket_package_inflator, parent, false);
        return new ItemViewHolder(v);
    }
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final ConferenceDataModel.Data.Page.Ticket model = data.get(position);
        // The bold typeface is loaded from the assets on every bind and then shared by the price,
        // the currency sign and the type.
        Typeface type = Typeface.createFromAsset(ctx.getAssets(), "fonts/Oswald-Bold.ttf");
        // Dollar signs are replaced with a space, so "$150" shows as " 150", and the sign is drawn
        // separately in the rupeeIcon view.
        holder.price.setText(model.getPrice().replace("$"," "));
        holder.type.setText(model.getType());
        holder.price.setTypeface(type);
        holder.rupeeIcon.setTypeface(type);
        holder.type.setTypeface(type);

        Typeface regularType = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        holder.exhibition.setText("Exhibition : "+model.getExhibition());
        holder.conference.setText("Conference : "+model.getConference());
        holder.exhibition.setTypeface(regularType);
        holder.conference.setTypeface(regularType);
        holder.rupeeIcon.setText("$");

        // Only the selected row writes packageUrl, so the static value follows the selected row
        // bound most recently.
        if(selected_position == position){
            holder.ticketCard.setCardBackgroundColor(Color.parseColor("#EE163A"));
            BookTicketConferenceFragment.packageUrl = model.getPackageUrl();
            holder.type.setTextColor(ContextCompat.getColor(ctx,R.color.white));
        }
        else{
            // Rows that are not selected reset their colours explicitly, because a recycled holder
            // may still carry the highlighted look.
            holder.ticketCard.setCardBackgroundColor(Color.WHITE);
            holder.type.setTextColor(ContextCompat.getColor(ctx,R.color.colorPrimary));
        }

        // The listeners are set again on every bind and capture this row's holder and model,
        // replacing those left from earlier uses of the holder.
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding the old position first removes its highlight. The new position, taken
                // from getAdapterPosition so it matches the holder's current place, is then
                // rebound as selected and publishes its URL.
                notifyItemChanged(selected_position);
                selected_position = holder.getAdapterPosition();
                notifyItemChanged(selected_position);

            }
        });
        holder.ticketDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               try{
                   // The HTML is parsed and then turned into plain text by toString, so the
                   // tooltip shows the text with its markup stripped rather than styled.
                   Spanned data = Html.fromHtml(model.getLongDescription());
                   // Builds the tooltip below the tapped icon with id 101, a close policy for
                   // touches inside and outside it, a width of at most 600, an arrow, no overlay
                   // and the custom style. Any failure while doing this is printed rather than
                   // thrown.
                   Tooltip.make(ctx,
                            new Tooltip.Builder(101)
                                    .anchor(view,Tooltip.Gravity.BOTTOM)
                                    .closePolicy(new Tooltip.ClosePolicy()
                                            .insidePolicy(true,false)
                                            .outsidePolicy(true,false),25000)
                                    .text(data.toString())
                                    .maxWidth(600)
                                    .withOverlay(false)
                                    .withStyleId(R.style.ToolTipLayoutCustomStyle)
                                    .withArrow(true)
                                    .build()
                    ).show();
                }catch (Exception e){e.printStackTrace();}

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's views; ButterKnife fills the annotated fields from the row view when the
     * holder is constructed.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.price)AppCompatTextView price;
        @BindView(R.id.type)AppCompatTextView type;
        @BindView(R.id.exhibition)AppCompatTextView exhibition;
        @BindView(R.id.conference)AppCompatTextView conference;
        @BindView(R.id.ticketCard)CardView ticketCard;
        @BindView(R.id.cardLayout)RelativeLayout cardLayout;
        @BindView(R.id.ticketDetail)AppCompatImageView ticketDetail;
        @BindView(R.id.rupeeIcon)AppCompatTextView rupeeIcon;




        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }
}

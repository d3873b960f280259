/*
 * Copies eight views of a ticket row into the fields of an ExpoTicketAdapter.ItemViewHolder and
 * later clears them. The constructor finds each view by id in source with
 * Utils.findRequiredViewAsType and casts it to the field's type. The quoted text names the field
 * in the error raised when a view is absent. unbind nulls the same eight fields and then target,
 * so each binding can be released only once.
 */
package com.dev.wse.expo.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class ExpoTicketAdapter$ItemViewHolder_ViewBinding<T extends ExpoTicketAdapter.ItemViewHolder>
        implements Unbinder {
    /**
     * Holds the holder whose fields were set. It is null after unbind, which is how a second
     * unbind is detected.
     */
    protected T target;

    public ExpoTicketAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", AppCompatTextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
        target.exhibition = Utils.findRequiredViewAsType(source, R.id.exhibition, "field 'exhibition'", AppCompatTextView.class);
        target.conference = Utils.findRequiredViewAsType(source, R.id.conference, "field 'conference'", AppCompatTextView.class);
        target.ticketCard = Utils.findRequiredViewAsType(source, R.id.ticketCard, "field 'ticketCard'", CardView.class);
        target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", RelativeLayout.class);
        target.ticketDetail = Utils.findRequiredViewAsType(source, R.id.ticketDetail, "field 'ticketDetail'", AppCompatImageView.class);
        target.rupeeIcon = Utils.findRequiredViewAsType(source, R.id.rupeeIcon, "field 'rupeeIcon'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.price = null;
        target.type = null;
        target.exhibition = null;
        target.conference = null;
        target.ticketCard = null;
        target.cardLayout = null;
        target.ticketDetail = null;
        target.rupeeIcon = null;

        this.target = null;
    }
}

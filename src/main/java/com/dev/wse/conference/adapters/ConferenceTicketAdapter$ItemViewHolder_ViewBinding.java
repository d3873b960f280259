/*
 * Connects a ticket row holder's eight fields to the views with matching ids in its row: the
 * price, type, exhibition, conference and currency-sign text views, the card, its inner layout and
 * the detail icon. Each lookup requires the view to exist with the stated type, otherwise
 * construction fails and names the field. Unbind nulls every field and then drops the target, so
 * it can run only once.
 */
package com.dev.wse.conference.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class ConferenceTicketAdapter$ItemViewHolder_ViewBinding<T extends ConferenceTicketAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public ConferenceTicketAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is absent or of the wrong
    // type.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", AppCompatTextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.exhibition = Utils.findRequiredViewAsType(source, R.id.exhibition, "field 'exhibition'", AppCompatTextView.class);
    target.conference = Utils.findRequiredViewAsType(source, R.id.conference, "field 'conference'", AppCompatTextView.class);
    // The card is looked up separately from its inner layout, so the adapter can colour one and
    // take taps on the other.
    target.ticketCard = Utils.findRequiredViewAsType(source, R.id.ticketCard, "field 'ticketCard'", CardView.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", RelativeLayout.class);
    target.ticketDetail = Utils.findRequiredViewAsType(source, R.id.ticketDetail, "field 'ticketDetail'", AppCompatImageView.class);
    target.rupeeIcon = Utils.findRequiredViewAsType(source, R.id.rupeeIcon, "field 'rupeeIcon'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.price = null;
    target.type = null;
    target.exhibition = null;
    target.conference = null;
    target.ticketCard = null;
    target.cardLayout = null;
    target.ticketDetail = null;
    target.rupeeIcon = null;

    // Clearing the target last is what lets the null check above detect a second unbind.
    this.target = null;
  }
}

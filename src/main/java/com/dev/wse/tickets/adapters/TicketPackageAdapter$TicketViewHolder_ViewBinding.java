/*
 * Binds each view of one package card to the fields of a TicketPackageAdapter.TicketViewHolder and
 * clears those fields again on unbind. ButterKnife.bind in the holder's constructor creates one
 * instance per inflated card, so all eight fields are set before onBindViewHolder reads them.
 */
package com.dev.wse.tickets.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class TicketPackageAdapter$TicketViewHolder_ViewBinding<T extends TicketPackageAdapter.TicketViewHolder>
    implements Unbinder {
  protected T target;

  public TicketPackageAdapter$TicketViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws during this lookup, so these ids must match
    // the ticket_package_inflator layout.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", AppCompatTextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.exhibition = Utils.findRequiredViewAsType(source, R.id.exhibition, "field 'exhibition'", AppCompatTextView.class);
    target.conference = Utils.findRequiredViewAsType(source, R.id.conference, "field 'conference'", AppCompatTextView.class);
    target.ticketCard = Utils.findRequiredViewAsType(source, R.id.ticketCard, "field 'ticketCard'", CardView.class);
    // cardLayout is the tap target for selection, while ticketCard is the view whose background
    // color shows that selection.
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", RelativeLayout.class);
    target.ticketDetail = Utils.findRequiredViewAsType(source, R.id.ticketDetail, "field 'ticketDetail'", AppCompatImageView.class);
    target.rupeeIcon = Utils.findRequiredViewAsType(source, R.id.rupeeIcon, "field 'rupeeIcon'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call nulls target at its end.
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

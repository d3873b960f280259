/*
 * Connects a DoersPackageAdapter.TicketViewHolder to the views of its row and later disconnects
 * them. ButterKnife.bind in the holder's constructor creates this binding. The constructor finds
 * each of the seven views in the inflated row by id, checks that it is the expected widget type
 * and stores it in the holder field of the same name. unbind undoes this by setting the same
 * fields to null and dropping the holder reference.
 */
package com.dev.wse.expo.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class DoersPackageAdapter$TicketViewHolder_ViewBinding<T extends DoersPackageAdapter.TicketViewHolder> implements Unbinder {
  protected T target;

  public DoersPackageAdapter$TicketViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field, taken from the text argument, if the row
    // has no view with that id or the view is another type. A layout that drops or retypes one of
    // these ids therefore fails when the row is bound, not when the field is first used.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", AppCompatTextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.exhibition = Utils.findRequiredViewAsType(source, R.id.exhibition, "field 'exhibition'", AppCompatTextView.class);
    target.conference = Utils.findRequiredViewAsType(source, R.id.conference, "field 'conference'", AppCompatTextView.class);
    target.ticketCard = Utils.findRequiredViewAsType(source, R.id.ticketCard, "field 'ticketCard'", CardView.class);
    target.ticketDetail = Utils.findRequiredViewAsType(source, R.id.ticketDetail, "field 'ticketDetail'", AppCompatImageView.class);
    target.rupeeIcon = Utils.findRequiredViewAsType(source, R.id.rupeeIcon, "field 'rupeeIcon'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The holder is read into a local before this check, so a second unbind finds target already
    // null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.price = null;
    target.type = null;
    target.exhibition = null;
    target.conference = null;
    target.ticketCard = null;
    target.ticketDetail = null;
    target.rupeeIcon = null;

    this.target = null;
  }
}

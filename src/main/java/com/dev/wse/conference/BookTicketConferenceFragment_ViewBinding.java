/*
 * Binds the ticket-booking fragment's ticket list and wires its book-now view to call the
 * fragment's bookTickets method through a debouncing click listener. The clicked view is kept in a
 * field so that unbind can detach the listener, and unbind is valid only once.
 */
package com.dev.wse.conference;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class BookTicketConferenceFragment_ViewBinding<T extends BookTicketConferenceFragment> implements Unbinder {
  protected T target;

  private View bookNowView;

  public BookTicketConferenceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ticketList = Utils.findRequiredViewAsType(source, R.id.ticketList, "field 'ticketList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bookNow, "method 'bookTickets'");
    bookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookTickets();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ticketList = null;

    // Removing the listener drops the anonymous class's hold on the target, so the view no longer
    // reaches the fragment after unbinding.
    bookNowView.setOnClickListener(null);
    bookNowView = null;

    this.target = null;
  }
}

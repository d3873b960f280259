/*
 * Wires the views of TicketsActivity to its fields and connects its book button to bookTickets.
 * The constructor binds everything, unbind clears it, and a second unbind throws.
 */
package com.dev.wse.tickets;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class TicketsActivity_ViewBinding<T extends TicketsActivity> implements Unbinder {
  protected T target;

  private View bookNowView;

  public TicketsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or if the view has a different type, so the
    // layout and these fields must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.eventList = Utils.findRequiredViewAsType(source, R.id.eventList, "field 'eventList'", AppCompatSpinner.class);
    target.packageList = Utils.findRequiredViewAsType(source, R.id.packageList, "field 'packageList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bookNow, "method 'bookTickets'");
    bookNowView = view;
    // The debouncing listener filters rapid repeat taps before it calls bookTickets, so a burst of
    // taps does not launch several booking intents.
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

    target.toolbar = null;
    target.eventList = null;
    target.packageList = null;

    // Removing the listener releases its hold on the activity, since the listener references the
    // target.
    bookNowView.setOnClickListener(null);
    bookNowView = null;

    this.target = null;
  }
}

/*
 * Wires BookTicketExpoFragment to its layout: the constructor looks up the ticket list and the
 * book button in the inflated view and routes button clicks to bookTickets, and unbind reverses
 * both.
 */
package com.dev.wse.expo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class BookTicketExpoFragment_ViewBinding<T extends BookTicketExpoFragment> implements Unbinder {
    protected T target;

    private View bookNowView;

    /**
     * Both lookups are required; a missing id fails here, with the quoted field or method name in
     * the message. The debouncing listener drops clicks that arrive right after one it has just
     * handled.
     */
    public BookTicketExpoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.ticketList = Utils.findRequiredViewAsType(source, R.id.ticketList, "field 'ticketList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.bookNow, "method 'bookTickets'");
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
        // A second unbind fails instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ticketList = null;

        bookNowView.setOnClickListener(null);
        bookNowView = null;

        this.target = null;
    }
}

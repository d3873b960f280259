/*
 * Connects an AgendaExpoFragment to its inflated view. The constructor assigns description,
 * eventStreamHeading, industriesViewList and agendaExpoList by id. unbind nulls all four and then
 * the target, so the fragment keeps no references to destroyed views, and a second unbind throws.
 */
package com.dev.wse.expo;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds the agenda tab's description, stream heading and its two lists; unbind clears them.
 */
public class AgendaExpoFragment_ViewBinding<T extends AgendaExpoFragment> implements Unbinder {
  protected T target;

  public AgendaExpoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order and each throws on a missing id or wrong view type, so a failure leaves
    // the later fields unassigned; industriesViewList is resolved within this tab's own view even
    // though the about tab uses the same id name.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    target.eventStreamHeading = Utils.findRequiredViewAsType(source, R.id.eventStreamHeading, "field 'eventStreamHeading'", AppCompatTextView.class);
    target.industriesViewList = Utils.findRequiredViewAsType(source, R.id.industriesViewList, "field 'industriesViewList'", RecyclerView.class);
    target.agendaExpoList = Utils.findRequiredViewAsType(source, R.id.agendaExpoList, "field 'agendaExpoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.description = null;
    target.eventStreamHeading = null;
    target.industriesViewList = null;
    target.agendaExpoList = null;

    this.target = null;
  }
}

/*
 * Gives a HackathonPageFragment its description view and sector list from the inflated page and
 * nulls both on unbind, which the fragment calls from onDestroyView.
 */
package com.dev.wse.hackathon;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds the description and the sector list of a HackathonPageFragment. unbind releases both.
 */
public class HackathonPageFragment_ViewBinding<T extends HackathonPageFragment> implements Unbinder {
  protected T target;

  public HackathonPageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required; a layout that lacks either id, or holds another type under it,
    // fails the bind.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    target.industriesViewList = Utils.findRequiredViewAsType(source, R.id.industriesViewList, "field 'industriesViewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.description = null;
    target.industriesViewList = null;

    this.target = null;
  }
}

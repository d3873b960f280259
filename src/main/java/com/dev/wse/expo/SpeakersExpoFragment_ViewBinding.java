/*
 * Sets and later nulls the speakers grid field. Because the fragment calls unbind in
 * onDestroyView, the field is null whenever the view is gone; the getView() check in
 * setUserVisibleHint keeps the adapter from being attached then.
 */
package com.dev.wse.expo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds the grid of a SpeakersExpoFragment and clears it on unbind.
 */
public class SpeakersExpoFragment_ViewBinding<T extends SpeakersExpoFragment> implements Unbinder {
  protected T target;

  public SpeakersExpoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or wrongly typed speakersViewList makes binding throw before onViewCreated can
    // configure the grid.
    target.speakersViewList = Utils.findRequiredViewAsType(source, R.id.speakersViewList, "field 'speakersViewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.speakersViewList = null;

    this.target = null;
  }
}

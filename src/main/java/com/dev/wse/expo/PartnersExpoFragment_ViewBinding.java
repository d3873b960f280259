/*
 * Assigns the partners fragment's list view from the inflated layout and clears it again on
 * unbind. The target reference is then dropped, so the binding is single-use and a repeat unbind
 * throws.
 */
package com.dev.wse.expo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds the grid of a PartnersExpoFragment and clears it on unbind.
 */
public class PartnersExpoFragment_ViewBinding<T extends PartnersExpoFragment> implements Unbinder {
  protected T target;

  public PartnersExpoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time when partnersViewList is absent or is not a RecyclerView.
    target.partnersViewList = Utils.findRequiredViewAsType(source, R.id.partnersViewList, "field 'partnersViewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.partnersViewList = null;

    this.target = null;
  }
}

/*
 * Sets and later nulls the sponsors grid field, then drops the target, so unbind runs once and
 * throws on a second call. The fragment's onDestroyView unbinds, leaving the field null until the
 * next view is created.
 */
package com.dev.wse.expo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds the grid of a SponsorsExpoFragment and clears it on unbind.
 */
public class SponsorsExpoFragment_ViewBinding<T extends SponsorsExpoFragment> implements Unbinder {
  protected T target;

  public SponsorsExpoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the layout lacks a RecyclerView with id sponsorsViewList, before onViewCreated
    // touches the grid.
    target.sponsorsViewList = Utils.findRequiredViewAsType(source, R.id.sponsorsViewList, "field 'sponsorsViewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sponsorsViewList = null;

    this.target = null;
  }
}

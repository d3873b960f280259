/*
 * Puts the fragment's exhibitorsViewList into its field and later clears it. The target is dropped
 * after unbind, so a second unbind throws IllegalStateException instead of passing silently.
 */
package com.dev.wse.expo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds the grid of a ExhibitorsExpoFragment and clears it on unbind.
 */
public class ExhibitorsExpoFragment_ViewBinding<T extends ExhibitorsExpoFragment> implements Unbinder {
  protected T target;

  public ExhibitorsExpoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id, or if that view is not
    // a RecyclerView, so a layout mismatch fails at bind time.
    target.exhibitorsViewList = Utils.findRequiredViewAsType(source, R.id.exhibitorsViewList, "field 'exhibitorsViewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exhibitorsViewList = null;

    this.target = null;
  }
}

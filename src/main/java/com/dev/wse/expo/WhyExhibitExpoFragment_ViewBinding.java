/*
 * Assigns the why-exhibit fragment's description text and item list from the view by id. On unbind
 * it nulls both fields and then the target, so the binding is single-use and a repeat unbind
 * throws.
 */
package com.dev.wse.expo;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds the why-exhibit tab's description and list; unbind clears them.
 */
public class WhyExhibitExpoFragment_ViewBinding<T extends WhyExhibitExpoFragment> implements Unbinder {
  protected T target;

  public WhyExhibitExpoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order: if description is missing, this throws and whyExhibitViewList is never
    // looked up.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    target.whyExhibitViewList = Utils.findRequiredViewAsType(source, R.id.whyExhibitViewList, "field 'whyExhibitViewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.description = null;
    target.whyExhibitViewList = null;

    this.target = null;
  }
}

/*
 * Connects an AboutExpoFragment to its inflated view. The constructor assigns description,
 * industrySectorsHeading, industriesViewList and aboutExpoList by id. unbind nulls all four and
 * then the target, so the fragment keeps no references to destroyed views, and a second unbind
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
 * Binds the about tab's description, sector heading and its two lists; unbind clears them.
 */
public class AboutExpoFragment_ViewBinding<T extends AboutExpoFragment> implements Unbinder {
  protected T target;

  public AboutExpoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or its view has another type, naming the field in
    // the message; the first failure stops the remaining fields from being assigned.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    target.industrySectorsHeading = Utils.findRequiredViewAsType(source, R.id.industrySectorsHeading, "field 'industrySectorsHeading'", AppCompatTextView.class);
    target.industriesViewList = Utils.findRequiredViewAsType(source, R.id.industriesViewList, "field 'industriesViewList'", RecyclerView.class);
    target.aboutExpoList = Utils.findRequiredViewAsType(source, R.id.aboutExpoList, "field 'aboutExpoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.description = null;
    target.industrySectorsHeading = null;
    target.industriesViewList = null;
    target.aboutExpoList = null;

    this.target = null;
  }
}

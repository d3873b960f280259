/*
 * Connects PackagesExpoFragment's six view fields to the views in its inflated layout and clears
 * them again. The constructor looks up each id in source, casts the view to the field's type and
 * writes it straight into the fragment's package-private field. unbind sets those fields and
 * target to null, so the binding can be released only once.
 */
package com.dev.wse.expo;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class PackagesExpoFragment_ViewBinding<T extends PackagesExpoFragment> implements Unbinder {
  protected T target;

  public PackagesExpoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail here, and the message names
    // the field.
    target.doersViewList = Utils.findRequiredViewAsType(source, R.id.doersViewList, "field 'doersViewList'", RecyclerView.class);
    target.growersViewList = Utils.findRequiredViewAsType(source, R.id.growersViewList, "field 'growersViewList'", RecyclerView.class);
    target.leadersViewList = Utils.findRequiredViewAsType(source, R.id.leadersViewList, "field 'leadersViewList'", RecyclerView.class);
    target.titleOne = Utils.findRequiredViewAsType(source, R.id.titleOne, "field 'titleOne'", AppCompatTextView.class);
    target.titleTwo = Utils.findRequiredViewAsType(source, R.id.titleTwo, "field 'titleTwo'", AppCompatTextView.class);
    target.titleThree = Utils.findRequiredViewAsType(source, R.id.titleThree, "field 'titleThree'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.doersViewList = null;
    target.growersViewList = null;
    target.leadersViewList = null;
    target.titleOne = null;
    target.titleTwo = null;
    target.titleThree = null;

    this.target = null;
  }
}

/*
 * Connects the two bound fields of an AboutAwardsFragment to views in its layout and later clears
 * them. The constructor throws if either id is missing or holds another view type, and unbind
 * works once only, a second call throwing IllegalStateException.
 */
package com.dev.wse.awards;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;
import com.dev.wse.utils.NonScrollExpandableListView;

/**
 * Binds the description and the expandable list of an AboutAwardsFragment. unbind releases both.
 */
public class AboutAwardsFragment_ViewBinding<T extends AboutAwardsFragment> implements Unbinder {
  protected T target;

  public AboutAwardsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    target.aboutList = Utils.findRequiredViewAsType(source, R.id.aboutList, "field 'aboutList'", NonScrollExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.description = null;
    target.aboutList = null;

    // Clearing target marks this binder as spent, which is what the null check above detects.
    this.target = null;
  }
}

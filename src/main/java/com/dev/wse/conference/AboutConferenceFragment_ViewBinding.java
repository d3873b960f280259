/*
 * Sets title, description and aboutList of an AboutConferenceFragment from its layout, checking
 * that each id exists and has the expected type, and nulls all three on unbind. The stored target
 * doubles as the state flag: non-null means bound, null means released, and unbind on a released
 * binder throws IllegalStateException.
 */
package com.dev.wse.conference;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;
import com.dev.wse.utils.NonScrollExpandableListView;

/**
 * Binds the title, description and about list of an AboutConferenceFragment.
 */
public class AboutConferenceFragment_ViewBinding<T extends AboutConferenceFragment> implements Unbinder {
  protected T target;

  public AboutConferenceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    target.aboutList = Utils.findRequiredViewAsType(source, R.id.aboutList, "field 'aboutList'", NonScrollExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.description = null;
    target.aboutList = null;

    this.target = null;
  }
}

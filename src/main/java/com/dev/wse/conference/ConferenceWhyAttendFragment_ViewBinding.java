/*
 * Assigns a ConferenceWhyAttendFragment's description and whyAttendList from its inflated view by
 * id. unbind nulls both and then the target, so a second unbind throws.
 */
package com.dev.wse.conference;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds the description and points list of a ConferenceWhyAttendFragment.
 */
public class ConferenceWhyAttendFragment_ViewBinding<T extends ConferenceWhyAttendFragment> implements Unbinder {
  protected T target;

  public ConferenceWhyAttendFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    // Each lookup throws when its id is absent or the found view has another type, so the layout
    // must contain both views.
    target.whyAttendList = Utils.findRequiredViewAsType(source, R.id.whyAttendList, "field 'whyAttendList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.description = null;
    target.whyAttendList = null;

    this.target = null;
  }
}

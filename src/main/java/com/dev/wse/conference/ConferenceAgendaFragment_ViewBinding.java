/*
 * Sets and clears ConferenceAgendaFragment's agendaPager. The constructor looks it up by id in the
 * inflated view, and unbind nulls it along with the target.
 */
package com.dev.wse.conference;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds the day pager of a ConferenceAgendaFragment.
 */
public class ConferenceAgendaFragment_ViewBinding<T extends ConferenceAgendaFragment> implements Unbinder {
  protected T target;

  public ConferenceAgendaFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.agendaPager = Utils.findRequiredViewAsType(source, R.id.agendaPager, "field 'agendaPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.agendaPager = null;

    this.target = null;
  }
}

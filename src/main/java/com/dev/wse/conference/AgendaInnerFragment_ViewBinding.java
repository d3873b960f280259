/*
 * Binds the agenda fragment's list and date views from an inflated layout into its fields by id,
 * and nulls them again on unbind.
 */
package com.dev.wse.conference;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class AgendaInnerFragment_ViewBinding<T extends AgendaInnerFragment> implements Unbinder {
  protected T target;

  public AgendaInnerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.agendaView = Utils.findRequiredViewAsType(source, R.id.agendaView, "field 'agendaView'", RecyclerView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDate'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target reference is cleared last, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.agendaView = null;
    target.eventDate = null;

    this.target = null;
  }
}

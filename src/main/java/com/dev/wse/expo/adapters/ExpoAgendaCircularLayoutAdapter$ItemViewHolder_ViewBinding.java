/*
 * Fills the two view fields of an ExpoAgendaCircularLayoutAdapter.ItemViewHolder from its row,
 * looking each one up by id and type, and sets them back to null on unbind. A missing or wrongly
 * typed view throws an exception that names the field. A second unbind throws because target is
 * already null.
 */
package com.dev.wse.expo.adapters;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class ExpoAgendaCircularLayoutAdapter$ItemViewHolder_ViewBinding<T extends ExpoAgendaCircularLayoutAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public ExpoAgendaCircularLayoutAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.industryType = Utils.findRequiredViewAsType(source, R.id.industryType, "field 'industryType'", AppCompatTextView.class);
    target.circularLayout = Utils.findRequiredViewAsType(source, R.id.circularLayout, "field 'circularLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.industryType = null;
    target.circularLayout = null;

    this.target = null;
  }
}

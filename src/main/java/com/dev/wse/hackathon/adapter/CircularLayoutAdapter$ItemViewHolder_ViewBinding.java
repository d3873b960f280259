/*
 * Binds an item view holder's two row views and clears them again: the constructor looks up the
 * text view and the layout by id and stores them on the holder, and unbind nulls both fields and
 * then the held holder.
 */
package com.dev.wse.hackathon.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class CircularLayoutAdapter$ItemViewHolder_ViewBinding<T extends CircularLayoutAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public CircularLayoutAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.industryType = Utils.findRequiredViewAsType(source, R.id.industryType, "field 'industryType'", AppCompatTextView.class);
    target.circularLayout = Utils.findRequiredViewAsType(source, R.id.circularLayout, "field 'circularLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null only at the end of unbind, so a second call on the same binding throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.industryType = null;
    target.circularLayout = null;

    this.target = null;
  }
}

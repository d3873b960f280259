/*
 * Fills a point row's holder. The constructor assigns bullet and itemSubMenu by id from the row
 * view, and unbind nulls both and then the target, after which a second unbind throws.
 */
package com.dev.wse.conference.adapters;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Fills the point row's bullet and text fields from the row view, and clears them on unbind.
 */
public class ConferenceHighLightAdapter$ItemViewHolder_ViewBinding<T extends ConferenceHighLightAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public ConferenceHighLightAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.bullet = Utils.findRequiredViewAsType(source, R.id.bullet, "field 'bullet'", AppCompatTextView.class);
    // The row layout must contain both ids with text views there, or the lookup throws while the
    // holder is being constructed.
    target.itemSubMenu = Utils.findRequiredViewAsType(source, R.id.itemSubMenu, "field 'itemSubMenu'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bullet = null;
    target.itemSubMenu = null;

    this.target = null;
  }
}

/*
 * Stores the floor plan image view into the fragment's field at bind time and nulls it on unbind.
 * The stored target is then dropped, so unbinding twice throws.
 */
package com.dev.wse.expo;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds the floor plan image; unbind clears it.
 */
public class FloorPlanExpoFragment_ViewBinding<T extends FloorPlanExpoFragment> implements Unbinder {
  protected T target;

  public FloorPlanExpoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Binding throws here if the layout has no floorPlanImage view or if that view is not an
    // AppCompatImageView.
    target.floorPlanImage = Utils.findRequiredViewAsType(source, R.id.floorPlanImage, "field 'floorPlanImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.floorPlanImage = null;

    this.target = null;
  }
}

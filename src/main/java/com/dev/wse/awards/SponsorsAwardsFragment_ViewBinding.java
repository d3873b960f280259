/*
 * Sets the sponsorsList field of a SponsorsAwardsFragment from its layout, throwing at once if the
 * id is absent or not a RecyclerView, and nulls it again on unbind.
 */
package com.dev.wse.awards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds the sponsor grid of a SponsorsAwardsFragment. unbind releases it.
 */
public class SponsorsAwardsFragment_ViewBinding<T extends SponsorsAwardsFragment> implements Unbinder {
  protected T target;

  public SponsorsAwardsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.sponsorsList = Utils.findRequiredViewAsType(source, R.id.sponsorsList, "field 'sponsorsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; the null target left by a first call makes a second one throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sponsorsList = null;

    this.target = null;
  }
}

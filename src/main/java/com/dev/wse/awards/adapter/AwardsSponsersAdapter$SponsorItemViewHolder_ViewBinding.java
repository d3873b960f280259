/*
 * ButterKnife Unbinder for SponsorItemViewHolder: the constructor fills sponsorImage and
 * sponsorName from the row view by id, failing if either is absent or of another type, and unbind
 * nulls both fields and drops the target. A second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.dev.wse.awards.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class AwardsSponsersAdapter$SponsorItemViewHolder_ViewBinding<T extends AwardsSponsersAdapter.SponsorItemViewHolder> implements Unbinder {
  protected T target;

  public AwardsSponsersAdapter$SponsorItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.sponsorImage = Utils.findRequiredViewAsType(source, R.id.sponsorImage, "field 'sponsorImage'", AppCompatImageView.class);
    target.sponsorName = Utils.findRequiredViewAsType(source, R.id.sponsorName, "field 'sponsorName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sponsorImage = null;
    target.sponsorName = null;

    this.target = null;
  }
}

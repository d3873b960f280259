/*
 * Fills the logo and name fields of an ExpoSponsorsAdapter.SponsorItemViewHolder from its row,
 * looking each one up by id and type, and sets them back to null on unbind. A missing or wrongly
 * typed view throws an exception that names the field. A second unbind throws because target is
 * already null.
 */
package com.dev.wse.expo.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class ExpoSponsorsAdapter$SponsorItemViewHolder_ViewBinding<T extends ExpoSponsorsAdapter.SponsorItemViewHolder> implements Unbinder {
  protected T target;

  public ExpoSponsorsAdapter$SponsorItemViewHolder_ViewBinding(T target, View source) {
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

/*
 * Connects a sponsor row holder's image and name fields to the views with matching ids in its row,
 * and clears them on unbind. The constructor fails if either view is missing or has another type,
 * and unbind can run once only, because it drops the target.
 */
package com.dev.wse.conference.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class ConferenceSponsorsAdapter$SponsorItemViewHolder_ViewBinding<T extends ConferenceSponsorsAdapter.SponsorItemViewHolder> implements Unbinder {
  protected T target;

  public ConferenceSponsorsAdapter$SponsorItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the error when the view cannot be found or cast.
    target.sponsorImage = Utils.findRequiredViewAsType(source, R.id.sponsorImage, "field 'sponsorImage'", AppCompatImageView.class);
    target.sponsorName = Utils.findRequiredViewAsType(source, R.id.sponsorName, "field 'sponsorName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target was cleared throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.sponsorImage = null;
    target.sponsorName = null;

    this.target = null;
  }
}

/*
 * Connects a speaker row holder's image, name and location fields to the views with matching ids
 * in its row, and clears them again on unbind. The constructor fails if any id is missing or names
 * a view of another type, and unbind may run only once, since it drops the target.
 */
package com.dev.wse.conference.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class ConferenceSpeakersAdapter$SponsorItemViewHolder_ViewBinding<T extends ConferenceSpeakersAdapter.SponsorItemViewHolder> implements Unbinder {
  protected T target;

  public ConferenceSpeakersAdapter$SponsorItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the view is absent or of the wrong
    // type.
    target.speakerImage = Utils.findRequiredViewAsType(source, R.id.speakerImage, "field 'speakerImage'", AppCompatImageView.class);
    target.speakerName = Utils.findRequiredViewAsType(source, R.id.speakerName, "field 'speakerName'", AppCompatTextView.class);
    target.speakerLocation = Utils.findRequiredViewAsType(source, R.id.speakerLocation, "field 'speakerLocation'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.speakerImage = null;
    target.speakerName = null;
    target.speakerLocation = null;

    this.target = null;
  }
}

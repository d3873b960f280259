/*
 * Connects VenueExpoFragment's four text view fields to their views by id and clears them on
 * unbind. The constructor fails if any id is missing or is not an AppCompatTextView. unbind nulls
 * the fields and target, and a second call throws IllegalStateException.
 */
package com.dev.wse.expo;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class VenueExpoFragment_ViewBinding<T extends VenueExpoFragment> implements Unbinder {
  protected T target;

  public VenueExpoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.venueTitle = Utils.findRequiredViewAsType(source, R.id.venueTitle, "field 'venueTitle'", AppCompatTextView.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.addressTitle, "field 'addressTitle'", AppCompatTextView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.venue, "field 'venue'", AppCompatTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.venueTitle = null;
    target.addressTitle = null;
    target.venue = null;
    target.address = null;

    this.target = null;
  }
}

/*
 * Binds the venue fragment's four text views, two titles plus the venue and address values, from
 * an inflated layout into its fields by id, failing with the quoted field name if a view is
 * missing or of another type. unbind nulls them all and can run only once, because the target is
 * cleared last.
 */
package com.dev.wse.conference;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class VenueConferenceFragment_ViewBinding<T extends VenueConferenceFragment> implements Unbinder {
  protected T target;

  public VenueConferenceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.venueTitle = Utils.findRequiredViewAsType(source, R.id.venueTitle, "field 'venueTitle'", AppCompatTextView.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.addressTitle, "field 'addressTitle'", AppCompatTextView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.venue, "field 'venue'", AppCompatTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.venueTitle = null;
    target.addressTitle = null;
    target.venue = null;
    target.address = null;

    this.target = null;
  }
}

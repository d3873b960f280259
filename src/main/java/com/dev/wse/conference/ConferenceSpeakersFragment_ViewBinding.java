/*
 * Looks up speakersList by id in a ConferenceSpeakersFragment's view and assigns it to the
 * fragment. unbind nulls that field and the target, so calling unbind twice throws.
 */
package com.dev.wse.conference;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds the list of a ConferenceSpeakersFragment.
 */
public class ConferenceSpeakersFragment_ViewBinding<T extends ConferenceSpeakersFragment> implements Unbinder {
  protected T target;

  public ConferenceSpeakersFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no speakersList id or the view found there is not a RecyclerView.
    target.speakersList = Utils.findRequiredViewAsType(source, R.id.speakersList, "field 'speakersList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.speakersList = null;

    this.target = null;
  }
}

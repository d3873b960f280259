/*
 * Fills the four row fields of a FeedActivitiesAdapter.ItemViewHolder from the row's root view.
 * onBindViewHolder then writes into those fields. unbind nulls them along with the holder
 * reference.
 */
package com.dev.wse.feed.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds and clears the picture, title, date and text views of a feed row.
 */
public class FeedActivitiesAdapter$ItemViewHolder_ViewBinding<T extends FeedActivitiesAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public FeedActivitiesAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist in the row layout with the named type, or binding fails with the field's
    // name.
    target.feedImage = Utils.findRequiredViewAsType(source, R.id.feedImage, "field 'feedImage'", AppCompatImageView.class);
    target.feedTitle = Utils.findRequiredViewAsType(source, R.id.feedTitle, "field 'feedTitle'", AppCompatTextView.class);
    target.feedDate = Utils.findRequiredViewAsType(source, R.id.feedDate, "field 'feedDate'", AppCompatTextView.class);
    target.feedDescription = Utils.findRequiredViewAsType(source, R.id.feedDescription, "field 'feedDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Catches a second unbind, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedImage = null;
    target.feedTitle = null;
    target.feedDate = null;
    target.feedDescription = null;

    this.target = null;
  }
}

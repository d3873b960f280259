package com.dev.wse.expo.adapters;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds and clears the title and description views of the why-exhibit row.
 */
public class ExpoWhyExhibitAdapter$ItemViewHolder_ViewBinding<T extends ExpoWhyExhibitAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public ExpoWhyExhibitAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.description = null;

    this.target = null;
  }
}

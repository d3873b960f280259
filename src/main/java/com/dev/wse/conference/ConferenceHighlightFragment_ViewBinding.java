/*
 * Connects a ConferenceHighlightFragment to its inflated view. The constructor assigns
 * description, highlightList and title by id, and unbind nulls all three and then the target, so a
 * second call fails.
 */
package com.dev.wse.conference;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds the description, heading and highlight list of a ConferenceHighlightFragment.
 */
public class ConferenceHighlightFragment_ViewBinding<T extends ConferenceHighlightFragment> implements Unbinder {
  protected T target;

  public ConferenceHighlightFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the view or the view there is not
    // of the requested type; the quoted field name goes into that error message.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    target.highlightList = Utils.findRequiredViewAsType(source, R.id.highlightList, "field 'highlightList'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.description = null;
    target.highlightList = null;
    target.title = null;

    this.target = null;
  }
}

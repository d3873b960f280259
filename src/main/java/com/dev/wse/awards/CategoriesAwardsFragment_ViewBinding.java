/*
 * ButterKnife Unbinder for CategoriesAwardsFragment: the constructor sets the fragment's
 * categoriesList from the view with that id, failing if the view is absent, and unbind clears the
 * field and the target, throwing if called twice.
 */
package com.dev.wse.awards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;
import com.dev.wse.utils.NonScrollExpandableListView;

public class CategoriesAwardsFragment_ViewBinding<T extends CategoriesAwardsFragment> implements Unbinder {
  protected T target;

  public CategoriesAwardsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.categoriesList = Utils.findRequiredViewAsType(source, R.id.categoriesList, "field 'categoriesList'", NonScrollExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categoriesList = null;

    this.target = null;
  }
}

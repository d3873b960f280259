/*
 * Connects the nine view fields of an AwardsActivity (toolbar and app bar, collapsing header,
 * tabs, pager, a float menu and three float buttons) to views found under the given root, then
 * clears them all on unbind. The constructor must run before unbind, and unbind works once.
 */
package com.dev.wse.awards;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Fills each annotated field of AwardsActivity. Every view is required, so a missing id or a
 * wrong type throws during bind.
 */
public class AwardsActivity_ViewBinding<T extends AwardsActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as released.
   */
  protected T target;

  public AwardsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aBar = Utils.findRequiredViewAsType(source, R.id.aBar, "field 'aBar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.awardsPager = Utils.findRequiredViewAsType(source, R.id.awardsPager, "field 'awardsPager'", ViewPager.class);
    target.btnTICKET = Utils.findRequiredViewAsType(source, R.id.btnTICKET, "field 'btnTICKET'", FloatingActionButton.class);
    target.btnSPONSOR = Utils.findRequiredViewAsType(source, R.id.btnSPONSOR, "field 'btnSPONSOR'", FloatingActionButton.class);
    target.btnEXHIBIT = Utils.findRequiredViewAsType(source, R.id.btnEXHIBIT, "field 'btnEXHIBIT'", FloatingActionButton.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", FloatingActionMenu.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null, because the first call cleared it, and throws
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.aBar = null;
    target.collapsingToolbar = null;
    target.tabLayout = null;
    target.awardsPager = null;
    target.btnTICKET = null;
    target.btnSPONSOR = null;
    target.btnEXHIBIT = null;
    target.menu = null;

    // Dropped last, after every field, so any later unbind fails the check above.
    this.target = null;
  }
}

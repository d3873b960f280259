/*
 * Looks up each view of the expo activity's layout by id, stores it in the matching field of the
 * target, and nulls the same fields on unbind so the activity holds no views afterwards. The
 * constructor must run before any of these fields is read. Unbind works once: it clears the stored
 * target, and a later call finds null and throws.
 */
package com.dev.wse.expo;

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
 * Fills the expo screen's bound fields: the collapsing app bar, the tabs and pager, and the float
 * menu with its three buttons.
 */
public class ExpoActivity_ViewBinding<T extends ExpoActivity> implements Unbinder {
  protected T target;

  public ExpoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view has another type.
    // The first failure stops binding, and the fields after it stay unset.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.aBar = Utils.findRequiredViewAsType(source, R.id.aBar, "field 'aBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", FloatingActionMenu.class);
    target.btnEXHIBIT = Utils.findRequiredViewAsType(source, R.id.btnEXHIBIT, "field 'btnEXHIBIT'", FloatingActionButton.class);
    target.btnSPONSOR = Utils.findRequiredViewAsType(source, R.id.btnSPONSOR, "field 'btnSPONSOR'", FloatingActionButton.class);
    target.btnTICKET = Utils.findRequiredViewAsType(source, R.id.btnTICKET, "field 'btnTICKET'", FloatingActionButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.expoPager = Utils.findRequiredViewAsType(source, R.id.expoPager, "field 'expoPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collapsingToolbar = null;
    target.aBar = null;
    target.toolbar = null;
    target.menu = null;
    target.btnEXHIBIT = null;
    target.btnSPONSOR = null;
    target.btnTICKET = null;
    target.tabLayout = null;
    target.expoPager = null;

    // Clearing the target last makes any repeated unbind hit the null check above.
    this.target = null;
  }
}

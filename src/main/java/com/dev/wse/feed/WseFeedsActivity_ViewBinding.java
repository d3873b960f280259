/*
 * Looks up seven views by id when constructed and writes each one to the matching activity field.
 * unbind nulls every field and drops the activity. The constructor needs a layout that is already
 * inflated, and unbind works only once.
 */
package com.dev.wse.feed;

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
 * Fills the toolbar, tabs, pager and float menu fields of WseFeedsActivity. unbind clears them.
 */
public class WseFeedsActivity_ViewBinding<T extends WseFeedsActivity> implements Unbinder {
  protected T target;

  public WseFeedsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is both required and typed: a missing id or a view of another class stops the
    // binding with an error that names the field in quotes.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.btnEXHIBIT = Utils.findRequiredViewAsType(source, R.id.btnEXHIBIT, "field 'btnEXHIBIT'", FloatingActionButton.class);
    target.btnSPONSOR = Utils.findRequiredViewAsType(source, R.id.btnSPONSOR, "field 'btnSPONSOR'", FloatingActionButton.class);
    target.btnTICKET = Utils.findRequiredViewAsType(source, R.id.btnTICKET, "field 'btnTICKET'", FloatingActionButton.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", FloatingActionMenu.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tabLayout = null;
    target.pager = null;
    target.btnEXHIBIT = null;
    target.btnSPONSOR = null;
    target.btnTICKET = null;
    target.menu = null;

    // Dropping the reference lets the activity be collected even while this binder is still
    // reachable.
    this.target = null;
  }
}

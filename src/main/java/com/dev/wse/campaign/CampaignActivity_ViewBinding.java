/*
 * Connects six view fields of a CampaignActivity (toolbar, campaign list, float menu and three
 * float buttons) to views under the given root, each found by id and checked for type, so a
 * missing or mismatched view throws at bind time. unbind nulls the same fields and the stored
 * target, after which a further call throws IllegalStateException.
 */
package com.dev.wse.campaign;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Fills the toolbar, campaign grid and float menu fields of CampaignActivity. unbind clears them.
 */
public class CampaignActivity_ViewBinding<T extends CampaignActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its nulling is how a repeated unbind is detected.
   */
  protected T target;

  public CampaignActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.campaignList = Utils.findRequiredViewAsType(source, R.id.campaignList, "field 'campaignList'", RecyclerView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", FloatingActionMenu.class);
    target.btnTICKET = Utils.findRequiredViewAsType(source, R.id.btnTICKET, "field 'btnTICKET'", FloatingActionButton.class);
    target.btnEXHIBIT = Utils.findRequiredViewAsType(source, R.id.btnEXHIBIT, "field 'btnEXHIBIT'", FloatingActionButton.class);
    target.btnSPONSOR = Utils.findRequiredViewAsType(source, R.id.btnSPONSOR, "field 'btnSPONSOR'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.campaignList = null;
    target.menu = null;
    target.btnTICKET = null;
    target.btnEXHIBIT = null;
    target.btnSPONSOR = null;

    this.target = null;
  }
}

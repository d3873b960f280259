/*
 * Connects HomeScreenActivity's annotated fields to views found under a source view, and wires
 * clicks on four image views to the activity's methods of the same names. The constructor looks
 * each view up by id and checks its type, and it keeps the four clickable views in its own fields.
 * unbind nulls the activity's fields, removes those click listeners and drops the target, and it
 * can run only once per binding.
 */
package com.dev.wse.home;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.wse.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeScreenActivity_ViewBinding<T extends HomeScreenActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views to clear their
   * listeners after it has nulled the target's fields.
   */
  private View wseExpoView;
  private View wseConferenceView;
  private View wseHackathonView;
  private View wseAwardView;

  public HomeScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found or the view has
    // another type; the quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.imagePager, "field 'imagePager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    View view;
    // A clickable view is first found as a plain View and then cast, so the same object can be
    // stored on the target, kept here and given the listener.
    view = Utils.findRequiredView(source, R.id.wseExpo, "field 'wseExpo' and method 'wseExpo'");
    target.wseExpo = Utils.castView(view, R.id.wseExpo, "field 'wseExpo'", AppCompatImageView.class);
    wseExpoView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a re-enable
    // step it posts, so a quick double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wseExpo();
      }
    });
    view = Utils.findRequiredView(source, R.id.wseConference, "field 'wseConference' and method 'wseConference'");
    target.wseConference = Utils.castView(view, R.id.wseConference, "field 'wseConference'", AppCompatImageView.class);
    wseConferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wseConference();
      }
    });
    view = Utils.findRequiredView(source, R.id.wseHackathon, "field 'wseHackathon' and method 'wseHackathon'");
    target.wseHackathon = Utils.castView(view, R.id.wseHackathon, "field 'wseHackathon'", AppCompatImageView.class);
    wseHackathonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wseHackathon();
      }
    });
    view = Utils.findRequiredView(source, R.id.wseAward, "field 'wseAward' and method 'wseAward'");
    target.wseAward = Utils.castView(view, R.id.wseAward, "field 'wseAward'", AppCompatImageView.class);
    wseAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wseAward();
      }
    });
    target.btnWseExpo = Utils.findRequiredViewAsType(source, R.id.btnWseExpo, "field 'btnWseExpo'", AppCompatButton.class);
    target.btnWseConference = Utils.findRequiredViewAsType(source, R.id.btnWseConference, "field 'btnWseConference'", AppCompatButton.class);
    target.btnWseHackathon = Utils.findRequiredViewAsType(source, R.id.btnWseHackathon, "field 'btnWseHackathon'", AppCompatButton.class);
    target.btnWseAward = Utils.findRequiredViewAsType(source, R.id.btnWseAward, "field 'btnWseAward'", AppCompatButton.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", FloatingActionMenu.class);
    target.btnEXHIBIT = Utils.findRequiredViewAsType(source, R.id.btnEXHIBIT, "field 'btnEXHIBIT'", FloatingActionButton.class);
    target.btnSPONSOR = Utils.findRequiredViewAsType(source, R.id.btnSPONSOR, "field 'btnSPONSOR'", FloatingActionButton.class);
    target.btnTICKET = Utils.findRequiredViewAsType(source, R.id.btnTICKET, "field 'btnTICKET'", FloatingActionButton.class);
    target.menuBarView = Utils.findRequiredViewAsType(source, R.id.menuBarView, "field 'menuBarView'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.drawer = null;
    target.imagePager = null;
    target.indicator = null;
    target.wseExpo = null;
    target.wseConference = null;
    target.wseHackathon = null;
    target.wseAward = null;
    target.btnWseExpo = null;
    target.btnWseConference = null;
    target.btnWseHackathon = null;
    target.btnWseAward = null;
    target.menu = null;
    target.btnEXHIBIT = null;
    target.btnSPONSOR = null;
    target.btnTICKET = null;
    target.menuBarView = null;
    target.name = null;
    target.location = null;

    // Removing the listeners stops a later tap from calling a handler on a target whose view
    // fields are now null.
    wseExpoView.setOnClickListener(null);
    wseExpoView = null;
    wseConferenceView.setOnClickListener(null);
    wseConferenceView = null;
    wseHackathonView.setOnClickListener(null);
    wseHackathonView = null;
    wseAwardView.setOnClickListener(null);
    wseAwardView = null;

    // Done last; this null is the marker that the check at the top of unbind tests.
    this.target = null;
  }
}

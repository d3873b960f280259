/*
 * Binds SponsersActivity's toolbar, title and five form fields from source into the activity's
 * fields, and makes the submitForm view call submitSponsorForm when clicked. unbind clears those
 * fields and the listener, and it may run only once; afterwards the activity's view fields are
 * null.
 */
package com.dev.wse.sponsers;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class SponsersActivity_ViewBinding<T extends SponsersActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, since the activity has no field for this button.
   */
  private View submitFormView;

  public SponsersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field, so a layout mismatch fails at bind time instead of later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sponsorTitle = Utils.findRequiredViewAsType(source, R.id.sponsorTitle, "field 'sponsorTitle'", AppCompatTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatEditText.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", AppCompatEditText.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'userEmail'", AppCompatEditText.class);
    target.userMobileNumber = Utils.findRequiredViewAsType(source, R.id.userMobileNumber, "field 'userMobileNumber'", AppCompatEditText.class);
    target.userComments = Utils.findRequiredViewAsType(source, R.id.userComments, "field 'userComments'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submitForm, "method 'submitSponsorForm'");
    submitFormView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // tap sends one form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSponsorForm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call into the already-cleared
    // submitFormView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.sponsorTitle = null;
    target.userName = null;
    target.companyName = null;
    target.userEmail = null;
    target.userMobileNumber = null;
    target.userComments = null;

    submitFormView.setOnClickListener(null);
    submitFormView = null;

    this.target = null;
  }
}

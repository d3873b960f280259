/*
 * Wires LoginActivity to its layout. The constructor looks up two text views and three login
 * buttons inside source, stores the text views in the activity's fields, and attaches click
 * listeners that call the matching login method on the activity. unbind reverses this by clearing
 * those fields and listeners so the views no longer hold the activity. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.dev.wse.loginModule;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Button views are kept here so unbind can detach their listeners, since the activity has no
   * field for them.
   */
  private View loginWithGoogleView;

  private View loginWithFacebookView;

  private View loginWithLinkedInView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", AppCompatTextView.class);
    View view;
    // The view with id loginWithEmail is the one whose click calls loginWithGoogle.
    view = Utils.findRequiredView(source, R.id.loginWithEmail, "method 'loginWithGoogle'");
    loginWithGoogleView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so one tap starts one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginWithFacebook, "method 'loginWithFacebook'");
    loginWithFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginWithLinkedIn, "method 'loginWithLinkedIn'");
    loginWithLinkedInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithLinkedIn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here, before it would touch the button
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.subTitle = null;

    loginWithGoogleView.setOnClickListener(null);
    loginWithGoogleView = null;
    loginWithFacebookView.setOnClickListener(null);
    loginWithFacebookView = null;
    loginWithLinkedInView.setOnClickListener(null);
    loginWithLinkedInView = null;

    this.target = null;
  }
}

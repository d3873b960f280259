/*
 * Connects an ExhibitFormExpoFragment to the views in its layout. The constructor looks up six
 * text fields, the attachment field and the package spinner by id and stores them on the target.
 * It also attaches listeners that pass attachment clicks, spinner selections and submit clicks to
 * the fragment's methods. unbind must come after construction and may run only once: it nulls the
 * target's view fields, removes the listeners and drops the target.
 */
package com.dev.wse.expo;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class ExhibitFormExpoFragment_ViewBinding<T extends ExhibitFormExpoFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The three views below are kept only so unbind can remove the listeners attached to them.
   */
  private View attachmentView;

  private View choosePackageView;

  private View submitExhibitFormView;

  public ExhibitFormExpoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // text names the field in that error.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatEditText.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", AppCompatEditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatEditText.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'userEmail'", AppCompatEditText.class);
    target.userMobileNumber = Utils.findRequiredViewAsType(source, R.id.userMobileNumber, "field 'userMobileNumber'", AppCompatEditText.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", AppCompatEditText.class);
    // The attachment view is both a field and a click source, so it is found once and then cast
    // for both uses.
    view = Utils.findRequiredView(source, R.id.attachment, "field 'attachment' and method 'addAttachment'");
    target.attachment = Utils.castView(view, R.id.attachment, "field 'attachment'", AppCompatEditText.class);
    attachmentView = view;
    // Debouncing ignores a second click that arrives before the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAttachment();
      }
    });
    view = Utils.findRequiredView(source, R.id.choosePackage, "field 'choosePackage' and method 'exhibitPackage'");
    target.choosePackage = Utils.castView(view, R.id.choosePackage, "field 'choosePackage'", AppCompatSpinner.class);
    choosePackageView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the selected position in the spinner's adapter, and it is the value exhibitPackage
        // receives.
        target.exhibitPackage(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The submit button has no field on the target, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.submitExhibitForm, "method 'submitExhibitForm'");
    submitExhibitFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitExhibitForm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userName = null;
    target.category = null;
    target.description = null;
    target.userEmail = null;
    target.userMobileNumber = null;
    target.companyName = null;
    target.attachment = null;
    target.choosePackage = null;

    attachmentView.setOnClickListener(null);
    attachmentView = null;
    ((AdapterView<?>) choosePackageView).setOnItemSelectedListener(null);
    choosePackageView = null;
    submitExhibitFormView.setOnClickListener(null);
    submitExhibitFormView = null;

    this.target = null;
  }
}

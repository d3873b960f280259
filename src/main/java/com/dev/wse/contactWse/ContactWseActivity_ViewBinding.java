/*
 * Connects ContactWseActivity's annotated fields to views in source and routes submitForm clicks
 * to submitContactForm. unbind undoes both and can run only once.
 */
package com.dev.wse.contactWse;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class ContactWseActivity_ViewBinding<T extends ContactWseActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener set on this view.
     */
    private View view2131558597;

    public ContactWseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or the view has another type, so the
        // layout must contain all six views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.contactTitle = Utils.findRequiredViewAsType(source, R.id.contactTitle, "field 'contactTitle'", AppCompatTextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatEditText.class);
        target.userEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'userEmail'", AppCompatEditText.class);
        target.userMobileNumber = Utils.findRequiredViewAsType(source, R.id.userMobileNumber, "field 'userMobileNumber'", AppCompatEditText.class);
        target.userComments = Utils.findRequiredViewAsType(source, R.id.userComments, "field 'userComments'", AppCompatEditText.class);

        view2131558597 = Utils.findRequiredView(source, R.id.submitForm, "method 'submitContactForm'");
        // The debouncing listener drops clicks that follow too closely, which keeps a double tap
        // from calling submitContactForm twice.
        view2131558597.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.submitContactForm();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.contactTitle = null;
        target.userName = null;
        target.userEmail = null;
        target.userMobileNumber = null;
        target.userComments = null;

        // The listener is detached before the reference is dropped, so the view no longer calls
        // into the activity.
        view2131558597.setOnClickListener(null);
        view2131558597 = null;

        this.target = null;
    }
}

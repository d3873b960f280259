/*
 * Connects ExhibitActivity's fields to views in source and wires three listeners: attachment
 * clicks go to addAttachment, spinner selections to exhibitPackage and the submit button to
 * submitExhibitForm. Each view that gets a listener is kept in a field so that unbind can detach
 * it. unbind then clears every bound field and finally the target, so a second call throws.
 */
package com.dev.wse.exhibit;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class ExhibitActivity_ViewBinding<T extends ExhibitActivity> implements Unbinder {
    protected T target;

    /**
     * These three references are kept only so that unbind can remove the listener from each view.
     */
    private View view2131558607;
    private View view2131558606;
    private View view2131558602;

    public ExhibitActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent or its view has another type, so the layout
        // must contain every view listed here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatEditText.class);
        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", AppCompatEditText.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatEditText.class);
        target.userEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'userEmail'", AppCompatEditText.class);
        target.userMobileNumber = Utils.findRequiredViewAsType(source, R.id.userMobileNumber, "field 'userMobileNumber'", AppCompatEditText.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", AppCompatEditText.class);

        // attachment is both a bound field and a click target, so one lookup feeds both, and
        // castView checks its type.
        View view = Utils.findRequiredView(source, R.id.attachment, "field 'attachment' and method 'addAttachment'");
        target.attachment = Utils.castView(view, R.id.attachment, "field 'attachment'", AppCompatEditText.class);
        view2131558606 = view;
        // The debouncing listener drops clicks that follow too closely, so a double tap opens the
        // picker flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addAttachment();
            }
        });

        view = Utils.findRequiredView(source, R.id.choosePackage, "field 'choosePackage' and method 'exhibitPackage'");
        target.choosePackage = Utils.castView(view, R.id.choosePackage, "field 'choosePackage'", AppCompatSpinner.class);
        view2131558602 = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                target.exhibitPackage(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // The submit button is only a click target, so no field is set for it.
        view = Utils.findRequiredView(source, R.id.submitExhibitForm, "method 'submitExhibitForm'");
        view2131558607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.submitExhibitForm();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.userName = null;
        target.category = null;
        target.description = null;
        target.userEmail = null;
        target.userMobileNumber = null;
        target.companyName = null;
        target.attachment = null;
        target.choosePackage = null;

        view2131558606.setOnClickListener(null);
        view2131558606 = null;
        ((AdapterView<?>) view2131558602).setOnItemSelectedListener(null);
        view2131558602 = null;
        view2131558607.setOnClickListener(null);
        view2131558607 = null;

        this.target = null;
    }
}

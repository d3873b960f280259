/*
 * Shows a contact form, checks its four fields in order and posts them as one JSON object through
 * WseRetroRxService. The request runs on a new thread and its callbacks on the main thread. A
 * progress dialog covers the wait, and a response with a status of 1 clears the form and shows a
 * success alert. ButterKnife binds the views in onCreate, and onDestroy ends the subscription kept
 * in a field so that no callback reaches a destroyed screen.
 */
package com.dev.wse.contactWse;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.wse.R;
import com.dev.wse.retroRx.WseRetroRxService;
import com.dev.wse.utils.WseUtils;
import com.google.gson.JsonObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactWseActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contactTitle)
    AppCompatTextView contactTitle;
    @BindView(R.id.userName)
    AppCompatEditText userName;
    @BindView(R.id.userEmail)
    AppCompatEditText userEmail;
    @BindView(R.id.userMobileNumber)
    AppCompatEditText userMobileNumber;
    @BindView(R.id.userComments)
    AppCompatEditText userComments;
    /**
     * Holds only the latest submission; a second submit replaces it, so onDestroy unsubscribes
     * just that one.
     */
    private Subscription subscription;

    @OnClick(R.id.submitForm)
    void submitContactForm() {
        // Checks stop at the first failure and show a single message under pLayout. The email and
        // mobile formats are judged by WseUtils, and the messages treat a blank value as a failure
        // too.
        if (userName.getText().toString().isEmpty())
            WseUtils.showError(findViewById(R.id.pLayout), "Enter Your Name!");
        else if (!WseUtils.isValidEmail(userEmail.getText().toString()))
            WseUtils.showError(findViewById(R.id.pLayout), "Email Is Blank Or Invalid!");
        else if (!WseUtils.isValidMobile(userMobileNumber.getText().toString()))
            WseUtils.showError(findViewById(R.id.pLayout), "Mobile Number Is Blank Or Invalid!");
        else if (userComments.getText().toString().isEmpty())
            WseUtils.showError(findViewById(R.id.pLayout), "Enter Your Comments");
        else {
            final ProgressDialog pd = new ProgressDialog(this);
            pd.setMessage("Please wait...");
            // The user can cancel the dialog, but that does not unsubscribe, so the request keeps
            // running and its callbacks still arrive.
            pd.setCancelable(true);
            pd.show();
            JsonObject obj = new JsonObject();
            // The source property tags this body as a contact submission alongside the user's four
            // values.
            obj.addProperty("source", "contact");
            obj.addProperty("name", userName.getText().toString());
            obj.addProperty("email", userEmail.getText().toString());
            obj.addProperty("mobile", userMobileNumber.getText().toString());
            obj.addProperty("comment", userComments.getText().toString());

            // Network work runs on a fresh thread, while the callbacks come back on the main
            // thread because they touch views and dialogs.
            subscription = WseRetroRxService.getInstance().submitContactForm(obj).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                @Override
                public void onCompleted() {
                    // isShowing guards a second dismiss, since onNext may already have closed the
                    // dialog or the user may have cancelled it.
                    if (pd.isShowing())
                        pd.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    if (pd.isShowing())
                        pd.dismiss();
                    WseUtils.showError(findViewById(R.id.pLayout), "Something went wrong, please try again!");
                }

                @Override
                public void onNext(JsonObject jsonObject) {
                    // Fields are cleared and the alert is shown only for status 1. Any other
                    // status leaves the inputs as typed and shows no message; only the dialog
                    // closes.
                    if (jsonObject != null && jsonObject.get("status").getAsInt() == 1) {
                        userName.setText("");
                        userMobileNumber.setText("");
                        userEmail.setText("");
                        userComments.setText("");
                        showAlert();
                    }
                    if (pd.isShowing())
                        pd.dismiss();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_wse);
        // Binding must follow setContentView, because the views are looked up in that layout and
        // toolbar is used on the next line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("CONTACT");
        // createFromAsset throws if the font asset is missing, so this file must stay in
        // assets/fonts.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Semibold.otf");
        contactTitle.setTypeface(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscription is still null when the form was never submitted.
        if (subscription != null)
            subscription.unsubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnFlag;
        switch (item.getItemId()) {
            // The toolbar's up arrow is handled as a back press.
            case android.R.id.home:
                onBackPressed();
                returnFlag = true;
                break;
            default:
                returnFlag = super.onOptionsItemSelected(item);
                break;
        }
        return returnFlag;
    }

    private void showAlert() {
        // Any failure while building or showing the alert is only logged; by this point the form
        // has already been cleared.
        try {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage("Submitted Successfully.");
            builder1.setCancelable(true);
            builder1.setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert11 = builder1.create();
            alert11.show();
            // getButton returns the button only after the dialog is created, so the colour is set
            // after show().
            alert11.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

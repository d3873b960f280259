/*
 * Shows the sponsor enquiry form and sends it to the backend. A click on submitForm, bound through
 * SponsersActivity_ViewBinding, runs submitSponsorForm, which checks the five fields in order,
 * builds a JSON body and posts it through WseRetroRxService on a background thread. Results come
 * back on the main thread, where a status of 1 clears the form and shows a confirmation dialog.
 * The subscription is kept so onDestroy can cancel a request that is still in flight.
 */
package com.dev.wse.sponsers;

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

public class SponsersActivity extends AppCompatActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.sponsorTitle) AppCompatTextView sponsorTitle;

    @BindView(R.id.userName) AppCompatEditText userName;
    @BindView(R.id.companyName) AppCompatEditText companyName;
    @BindView(R.id.userEmail) AppCompatEditText userEmail;
    @BindView(R.id.userMobileNumber) AppCompatEditText userMobileNumber;
    @BindView(R.id.userComments) AppCompatEditText userComments;
    /**
     * Holds only the latest submission; a second submit replaces it, so onDestroy cancels only
     * that one.
     */
    private Subscription subscription;

    /**
     * Checks run top to bottom and stop at the first failure. For example, a blank name together
     * with a bad email shows only "Enter Your Name!". Nothing is sent until all five checks pass.
     */
    @OnClick(R.id.submitForm)
    void submitSponsorForm() {
        if (userName.getText().toString().isEmpty()) {
            WseUtils.showError(findViewById(R.id.pLayout), "Enter Your Name!");
        } else if (companyName.getText().toString().isEmpty()) {
            WseUtils.showError(findViewById(R.id.pLayout), "Enter Your Company Name!");
        } else if (!WseUtils.isValidEmail(userEmail.getText().toString())) {
            WseUtils.showError(findViewById(R.id.pLayout), "Email Is Blank Or Invalid!");
        } else if (!WseUtils.isValidMobile(userMobileNumber.getText().toString())) {
            WseUtils.showError(findViewById(R.id.pLayout), "Mobile Number Is Blank Or Invalid!");
        } else if (userComments.getText().toString().isEmpty()) {
            WseUtils.showError(findViewById(R.id.pLayout), "Enter Your Comments");
        } else {
            final ProgressDialog pd = new ProgressDialog(this);
            pd.setMessage("Please wait...");
            // Because the dialog is cancelable, back dismisses it without cancelling the request,
            // which is why the callbacks check isShowing before dismissing.
            pd.setCancelable(true);
            pd.show();

            // These property names are the fields the server reads, and source set to sponsor
            // marks the body as a sponsor form on the shared submit endpoint.
            JsonObject obj = new JsonObject();
            obj.addProperty("source", "sponsor");
            obj.addProperty("name", userName.getText().toString());
            obj.addProperty("company", companyName.getText().toString());
            obj.addProperty("email", userEmail.getText().toString());
            obj.addProperty("mobile", userMobileNumber.getText().toString());
            obj.addProperty("comment", userComments.getText().toString());

            // The request runs on a new thread, and observeOn delivers the callbacks on the main
            // thread so they can update the views and the dialog.
            subscription = WseRetroRxService.getInstance().submitSponsorForm(obj)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {
                            // On success onCompleted follows onNext, which may already have
                            // dismissed the dialog, so this check avoids a second dismiss.
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }

                        }

                        // An error closes the dialog and says so; the entered text is kept.
                        @Override
                        public void onError(Throwable e) {
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                            WseUtils.showError(findViewById(R.id.pLayout), "Something went wrong, please try again!");
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            // Only status 1 counts as success. Any other status leaves the form
                            // filled and does nothing except close the dialog.
                            if (jsonObject != null && jsonObject
                                    .get("status").getAsInt() == 1) {
                                userName.setText("");
                                userMobileNumber.setText("");
                                userEmail.setText("");
                                companyName.setText("");
                                userComments.setText("");
                                showAlert();
                            }
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsers);
        // Binding must happen before onInit, which uses toolbar and sponsorTitle.
        ButterKnife.bind(this);
        onInit();
    }

    private void onInit() {
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Sponsor");

        // The font is loaded from the assets folder on every onCreate.
        final Typeface type = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Semibold.otf");
        sponsorTitle.setTypeface(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is null until the first valid submit. Unsubscribing stops callbacks
        // that would otherwise touch the destroyed activity's views.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves the same as the back button.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void showAlert() {
        try {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage("Submitted Successfully.");
            builder1.setCancelable(true);
            builder1.setPositiveButton(
                    "OKAY",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog alert11 = builder1.create();

            // show must come first, because the dialog's buttons exist only after it is shown and
            // getButton would return null before that.
            alert11.show();
            alert11.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark));
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Collects an exhibitor application (text fields, a package spinner and one PDF attachment) and
 * uploads it as a multipart request through WseRetroRxService. Tapping the attachment row checks
 * permission, then opens a document picker; onActivityResult turns the picked item into a display
 * name in the attachment field and a File in the file field. Submitting checks the fields in a
 * fixed order, builds one part per value, and runs the request off the main thread with results
 * delivered back on it. A reply with status 1 clears the form and shows a success dialog; the
 * subscription is cancelled when the view is destroyed.
 */
package com.dev.wse.expo;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import com.dev.wse.R;
import com.dev.wse.constants.WseConstants;
import com.dev.wse.retroRx.WseRetroRxService;
import com.dev.wse.utils.WseUtils;
import com.google.gson.JsonObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExhibitFormExpoFragment extends Fragment {

    @BindView(R.id.userName)
    AppCompatEditText userName;


    @BindView(R.id.category)
    AppCompatEditText category;


    @BindView(R.id.description)
    AppCompatEditText description;

    @BindView(R.id.userEmail)
    AppCompatEditText userEmail;

    @BindView(R.id.userMobileNumber)
    AppCompatEditText userMobileNumber;

    @BindView(R.id.companyName)
    AppCompatEditText companyName;

    @BindView(R.id.choosePackage)
    AppCompatSpinner choosePackage;

    @BindView(R.id.attachment)
    AppCompatEditText attachment;

    private Unbinder unbinder;
    private Subscription subscription;
    /**
     * Set in onAttach and used for the progress dialog, the content resolver and the path lookup.
     */
    Context ctx;

    /**
     * On API 23 and above the gate is Settings.System.canWrite; when it returns false, both
     * storage permissions are requested under code 2909 and the picker opens from
     * onRequestPermissionsResult once they are granted. Older versions open the picker straight
     * away.
     */
    @OnClick(R.id.attachmentLay)
    void addAttachment() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            if (!Settings.System.canWrite(ctx)) {
                String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
                requestPermissions(PERMISSIONS, 2909);
            } else {
                chooseFile();

            }

        } else {
            chooseFile();
        }
    }

    /**
     * Spinner position of the current choice; the submit check treats 0 as no package chosen. It
     * stays 0 until the spinner reports a selection.
     */
    private int packType;

    /**
     * Records the position, then recolors the selected row's text: one color when position 0 still
     * shows the placeholder text (compared ignoring case), another for any real choice. A selected
     * view that is missing or not a TextView throws, and the catch leaves packType already
     * updated.
     */
    @OnItemSelected(R.id.choosePackage)
    void exhibitPackage(int pos) {
        try {
            packType = pos;
            if (pos == 0 && choosePackage.getSelectedItem().toString().equalsIgnoreCase("CHOOSE PACKAGE")) {
                View v = choosePackage.getSelectedView();
                ((TextView) v).setTextColor(Color.parseColor("#aaaaaa"));
            } else {
                View v = choosePackage.getSelectedView();
                ((TextView) v).setTextColor(Color.parseColor("#171717"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Other request codes are ignored. For 2909, a grant opens the picker directly, so the user
     * does not need to tap again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2909: {
                // Only the first result is checked. A denial is only logged, with no message to the
                // user.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                    chooseFile();

                } else {
                    Log.e("Permission", "Denied");


                }
                return;
            }
        }
    }

    /**
     * Before KitKat the picker is a chooser over ACTION_GET_CONTENT. From KitKat on,
     * ACTION_OPEN_DOCUMENT with the openable category narrows the wildcard type to PDF through
     * EXTRA_MIME_TYPES. Launch failures are caught and logged without telling the user.
     */
    private void chooseFile() {

        try {


            Intent intent = new Intent();
            // On the pre-KitKat path this wildcard is the only type filter, so any file can be
            // picked there.
            intent.setType("*/*");
            String[] mimeTypes = {"application/pdf"};

            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_GET_CONTENT);

                intent = Intent.createChooser(intent, "Select file");

            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
            // The request code must match the check in onActivityResult.
            startActivityForResult(intent, WseConstants.REQUEST_BROWSE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only in onActivityResult, when a path resolves. A successful submit clears the
     * attachment field but not this field, so it is the empty attachment field that forces a new
     * pick.
     */
    private File file;

    /**
     * Checks run top to bottom and only the first failure is reported; for example, an empty name
     * together with a bad email shows only the name message. The attachment needs both a non-empty
     * shown name and a resolved file.
     */
    @OnClick(R.id.submit)
    void submitExhibitForm() {

        if (userName.getText().toString().isEmpty()) {
            WseUtils.showError(getActivity().findViewById(R.id.coordinatorLayout), "Enter Your Name!");
        } else if (category.getText().toString().isEmpty()) {
            WseUtils.showError(getActivity().findViewById(R.id.coordinatorLayout), "Enter Category Name!");
        } else if (description.getText().toString().isEmpty()) {
            WseUtils.showError(getActivity().findViewById(R.id.coordinatorLayout), "Enter Description!");
        } else if (!WseUtils.isValidEmail(userEmail.getText().toString())) {
            WseUtils.showError(getActivity().findViewById(R.id.coordinatorLayout), "Email Is Blank Or Invalid!");
        } else if (!WseUtils.isValidMobile(userMobileNumber.getText().toString())) {
            WseUtils.showError(getActivity().findViewById(R.id.coordinatorLayout), "Mobile Number Is Blank Or Invalid!");
        } else if (packType == 0) {
            WseUtils.showError(getActivity().findViewById(R.id.coordinatorLayout), "Choose Package!");
        } else if (companyName.getText().toString().isEmpty()) {
            WseUtils.showError(getActivity().findViewById(R.id.coordinatorLayout), "Enter Your Company Name!");
        } else if (attachment.getText().toString().isEmpty() || file == null) {
            WseUtils.showError(getActivity().findViewById(R.id.coordinatorLayout), "Attachment is missing!!");
        } else {


            final ProgressDialog pd = new ProgressDialog(ctx);
            pd.setMessage("Please wait...");
            // Cancelling the dialog does not stop the request. The observer still runs and may
            // clear the form later, unless the view is gone by then.
            pd.setCancelable(true);
            pd.show();


            // Each text value becomes its own part; this first one is a fixed event type sent with
            // every submission.
            RequestBody requestBodyEventType =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"), "exhibit");

            RequestBody uName =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"), userName.getText().toString());

            RequestBody uCategory =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"), category.getText().toString());

            RequestBody uDescription =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"), description.getText().toString());


            RequestBody uEmail =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"), userEmail.getText().toString());

            RequestBody uMobileNo =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"), userMobileNumber.getText().toString());

            RequestBody uCompanyName =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"), companyName.getText().toString());

            RequestBody uPackage =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"), choosePackage.getSelectedItem().toString());



            // OkHttp reads the file only when the request body is written, so a file removed after
            // picking fails during the upload and reaches onError.
            RequestBody uAttachment =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"), file);

            // Sent under the form name attachment, with the file's own name as the file name.
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("attachment", file.getName(), uAttachment);


            // Parts are passed by position, so this order is what pairs each value with its field
            // in the request. The work subscribes on a new thread and is observed on the main
            // thread, so the callbacks may touch views and the dialog.
            subscription = WseRetroRxService.getInstance().
                    submitExhibitForm(requestBodyEventType, uName, uEmail, uMobileNo, uPackage, uCategory, uDescription, uCompanyName, body)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        // Only dismisses the dialog; success handling is done in onNext, which
                        // runs first.
                        @Override
                        public void onCompleted() {
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                        }

                        // Network or server failures land here: the dialog is closed and a generic
                        // error is shown through the activity's coordinator layout.
                        @Override
                        public void onError(Throwable e) {

                            e.printStackTrace();
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                            WseUtils.showError(getActivity().findViewById(R.id.coordinatorLayout), "Something went wrong, please try again!");
                        }

                        // Only status 1 counts as success; any other status closes the dialog
                        // without a message and keeps the entered values. Since a package had to
                        // be chosen to get here, resetting the spinner to 0 changes the selection
                        // and fires exhibitPackage, which sets packType back to 0.
                        @Override
                        public void onNext(JsonObject jsonObject) {

                            if (jsonObject != null && jsonObject.get("status").getAsInt() == 1) {
                                userName.setText("");
                                category.setText("");
                                description.setText("");
                                attachment.setText("");
                                userMobileNumber.setText("");
                                userEmail.setText("");
                                companyName.setText("");
                                choosePackage.setSelection(0);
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
    public void onAttach(Context context) {
        super.onAttach(context);
        ctx = context;
    }


    /**
     * Binds the annotated fields and the click and selection handlers to the new view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exhibit_form_expo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Another request code, a cancelled pick or missing data all show the same generic snackbar.
     * When the type is known, only types ending in pdf are handled; other types are dropped
     * without a message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        String FilePath = "";

        if (requestCode == WseConstants.REQUEST_BROWSE && resultCode == Activity.RESULT_OK && data != null) {
            //the selected file.
            Uri uri = data.getData();

            if (uri != null) {
                // The type comes from the content resolver, not from the file name, so the PDF
                // check does not depend on the name's extension.
                String type = ctx.getContentResolver().getType(uri);
                System.out.println(type);
                if (type != null) {

                    if (type.endsWith("pdf")) {
                        //pdf


                        try {
                            //get file name.


                            Cursor cursor = ctx.getContentResolver().query(uri, null, null, null, null);
                            if (cursor != null) {
                                // The display name is shown before the path is resolved. If
                                // resolving fails afterwards, the field keeps this name while file
                                // is null.
                                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                cursor.moveToFirst();
                                //set name.
                                attachment.setText(cursor.getString(nameIndex));
                                cursor.close();


                                // A null or empty path clears file and asks the user to try
                                // again.
                                try {
                                    //Get path for upload.

                                    FilePath = WseUtils.getPath(ctx, uri);
                                    System.out.println("Real path is" + FilePath);
                                    if (FilePath != null && FilePath.length() > 0) {

                                        file = new File(FilePath);


                                    } else {
                                        file = null;
                                        Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout), "Something went wrong, please try again!", Snackbar.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                } else {
                    //file type error.
                    Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout), "Something went wrong!", Snackbar.LENGTH_LONG).show();
                }
            } else {
                //uri error.
                Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout), "Something went wrong!", Snackbar.LENGTH_LONG).show();
            }
        } else {

            //request error.
            Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout), "Something went wrong!", Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Shown only after a status-1 reply; its single button just dismisses it, and it needs the
     * fragment to still be attached to an activity.
     */
    private void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Submit Successfully.");
        builder.setCancelable(true);
        builder.setPositiveButton("OKAY", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The upload's reply would touch the views just released.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}

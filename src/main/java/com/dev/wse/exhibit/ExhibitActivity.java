/*
 * Runs the exhibit application form: a package spinner, several text fields and one PDF
 * attachment. The PDF is picked through the system file picker and sent with the other values as a
 * multipart upload. Tapping the attachment field may first ask for storage permissions;
 * onRequestPermissionsResult and onActivityResult then carry the flow on to chooseFile and to the
 * file field. submitExhibitForm checks the fields in order, builds one RequestBody per value and
 * subscribes to WseRetroRxService, clearing the form on a status of 1. packType tracks the
 * spinner, file tracks the pick, and onDestroy ends the subscription.
 */
package com.dev.wse.exhibit;

import android.Manifest;
import android.app.ProgressDialog;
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
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.dev.wse.R;
import com.dev.wse.appController.WseController;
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

public class ExhibitActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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

    @OnClick(R.id.attachment)
    void addAttachment() {
        // On API 23 and above, the Settings.System.canWrite result decides whether permissions are
        // requested first; on older versions the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                // Request code 2909 must match the case in onRequestPermissionsResult, which opens
                // the picker only when the first result is granted.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2909);
            } else
                chooseFile();
        } else
            chooseFile();
    }

    /**
     * Spinner position; 0 is the placeholder row, and submitExhibitForm refuses it.
     */
    private int packType;
    private Subscription subscription;

    @OnItemSelected(R.id.choosePackage)
    void exhibitPackage(int pos) {
        try {
            packType = pos;
            // Position 0 showing the placeholder label is greyed as a hint, and any other row is
            // dark. The cast assumes the selected row view is a TextView, and any failure here is
            // only logged.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2909: {
                // An empty grant array counts as denied, and only the first permission's result is
                // checked; when denied, the picker stays closed with nothing shown to the user.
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

    private void chooseFile() {
        try {
            Intent intent = new Intent();
            //sets the select file to all types of files
            intent.setType("*/*");
            //allows to select data and return it
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Older versions get a generic chooser for any file type.
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent = Intent.createChooser(intent, "Select file");
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Newer versions limit the picker to PDFs, and onActivityResult checks the type
                // again because the older path allows any file.
                String[] mimeTypes = {"application/pdf"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
            //starts new activity to select file and return data
            startActivityForResult(intent, WseConstants.REQUEST_BROWSE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.submitExhibitForm)
    void submitExhibitForm() {
        // The attachment check needs both a shown name and a resolved file, because
        // onActivityResult can set the name while file is null.
        if (userName.getText().toString().isEmpty())
            WseUtils.showError(findViewById(R.id.coordinatorLayout), "Enter Your Name!");
        else if (category.getText().toString().isEmpty())
            WseUtils.showError(findViewById(R.id.coordinatorLayout), "Enter Category Name!");
        else if (description.getText().toString().isEmpty())
            WseUtils.showError(findViewById(R.id.coordinatorLayout), "Enter Description!");
        else if (!WseUtils.isValidEmail(userEmail.getText().toString()))
            WseUtils.showError(findViewById(R.id.coordinatorLayout), "Email Is Blank Or Invalid!");
        else if (!WseUtils.isValidMobile(userMobileNumber.getText().toString()))
            WseUtils.showError(findViewById(R.id.coordinatorLayout), "Mobile Number Is Blank Or Invalid!");
        else if (packType == 0)
            WseUtils.showError(findViewById(R.id.coordinatorLayout), "Choose Package!");
        else if (companyName.getText().toString().isEmpty())
            WseUtils.showError(findViewById(R.id.coordinatorLayout), "Enter Your Company Name!");
        else if (attachment.getText().toString().isEmpty() || file == null)
            WseUtils.showError(findViewById(R.id.coordinatorLayout), "Attachment is missing!!");
        else {

            final ProgressDialog pd = new ProgressDialog(this);
            pd.setMessage("Please wait...");
            pd.setCancelable(true);
            pd.show();

            // Each text value goes out as its own part, and the first part, exhibit, tags the kind
            // of submission.
            RequestBody exhibit = RequestBody.create(MediaType.parse("multipart/form-data"), "exhibit");
            RequestBody uName = RequestBody.create(MediaType.parse("multipart/form-data"), userName.getText().toString());
            RequestBody uCategory = RequestBody.create(MediaType.parse("multipart/form-data"), category.getText().toString());
            RequestBody uDescription = RequestBody.create(MediaType.parse("multipart/form-data"), description.getText().toString());
            RequestBody uEmail = RequestBody.create(MediaType.parse("multipart/form-data"), userEmail.getText().toString());
            RequestBody uMobileNo = RequestBody.create(MediaType.parse("multipart/form-data"), userMobileNumber.getText().toString());
            RequestBody uCompanyName = RequestBody.create(MediaType.parse("multipart/form-data"), companyName.getText().toString());
            // The package is sent as the spinner row's label, not as its position.
            RequestBody uPackage = RequestBody.create(MediaType.parse("multipart/form-data"), choosePackage.getSelectedItem().toString());
            RequestBody uAttachment = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The part is named attachment and carries the name of the resolved file. That name
            // can differ from the display name shown in the field.
            MultipartBody.Part body = MultipartBody.Part.createFormData("attachment", file.getName(), uAttachment);

            // The arguments follow the service method's parameter order, not the order the parts
            // were built in. All of them are RequestBody, so two swapped values would still
            // compile.
            subscription = WseRetroRxService.getInstance().submitExhibitForm(exhibit, uName, uEmail, uMobileNo, uPackage, uCategory, uDescription, uCompanyName, body).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                @Override
                public void onCompleted() {
                    if (pd.isShowing())
                        pd.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    // Besides the snackbar, the error is printed so the failure can be traced.
                    e.printStackTrace();
                    if (pd.isShowing())
                        pd.dismiss();
                    WseUtils.showError(findViewById(R.id.coordinatorLayout), "Something went wrong, please try again!");
                }

                @Override
                public void onNext(JsonObject jsonObject) {
                    // On status 1 the spinner goes back to row 0, which fires exhibitPackage and
                    // resets packType. file is kept, but the cleared attachment text blocks a
                    // resubmit until a new pick is made.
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
                    if (pd.isShowing())
                        pd.dismiss();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibit);
        ButterKnife.bind(this);
        // onInit runs after binding because it uses the bound toolbar.
        onInit();
    }

    private void onInit() {
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("EXHIBIT");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscription is null if the form was never submitted.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnFlag;
        switch (item.getItemId()) {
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

    /**
     * Set in onActivityResult for a picked PDF: its file when a real path resolves, else null.
     */
    private File file;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code falls through to the last toast, so backing
        // out of the picker also shows the error message.
        if (requestCode == WseConstants.REQUEST_BROWSE && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The type comes from the content resolver, not from the file name. A non-PDF
                    // type is ignored with no toast, which leaves the field and the earlier pick
                    // unchanged.
                    String mimeType = getContentResolver().getType(uri);
                    // The resolved MIME type is printed to standard output.
                    System.out.println(mimeType);
                    if (mimeType != null) {
                        if (mimeType.endsWith("pdf")) {
                            try {
                                // The query is used only to read the display name from the first
                                // row of the cursor.
                                Cursor cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);
                                if (cursor != null) {
                                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                    // moveToFirst is needed before reading, because a new cursor
                                    // sits before its first row.
                                    cursor.moveToFirst();
                                    attachment.setText(cursor.getString(nameIndex));
                                    cursor.close();
                                    try {
                                        // WseUtils.getPath turns the URI into a file-system path.
                                        // The upload needs a File, so a URI without a resolvable
                                        // path cannot be sent.
                                        String realPath = WseUtils.getPath(getApplicationContext(), uri);
                                        // If no path resolves, the field already shows the new
                                        // name, so the earlier pick is dropped too.
                                        if (realPath != null && realPath.length() > 0) {
                                            file = new File(realPath);
                                        } else {
                                            file = null;
                                            Toast.makeText(WseController.getAppContext(), "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // If getPath throws, the field shows the new name while
                                        // file still holds any earlier pick.
                                        e.printStackTrace();
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else
                        Toast.makeText(WseController.getAppContext(), "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(WseController.getAppContext(), "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(WseController.getAppContext(), "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(WseController.getAppContext(), "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the same success dialog as ContactWseActivity; failures are only logged.
     */
    private void showAlert() {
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
            // The button is reached only after show(), once the dialog has been created.
            alert11.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

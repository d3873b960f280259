/*
 * Static helpers with no shared state. getPath rewrites document Uris of three known providers
 * into content Uris it can query, then reads their _data column, while the other methods wrap
 * platform checks for the network, e-mail addresses and phone numbers and show a long Snackbar
 * message.
 */
package com.dev.wse.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import java.io.File;

/**
 * Helpers shared by the screens: network state, form messages, e-mail and mobile checks and
 * picked file paths.
 */
public class WseUtils {

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, and the device then counts as offline.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showError(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null or empty input fails before the pattern runs, and matches() must cover the whole
        // string, so an address inside other text fails.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidMobile(CharSequence mobile) {
        // Patterns.PHONE accepts digits mixed with spaces, dashes, dots, brackets and a leading
        // plus.
        return !TextUtils.isEmpty(mobile) && Patterns.PHONE.matcher(mobile).matches();
    }

    /**
     * The file path behind a picked document: for a document of the external storage, downloads or
     * media provider, the file it names; else the path of a file URI, or the _data column of a
     * content URI whose provider gives one; null otherwise.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                String authority = uri.getAuthority();
                if ("com.android.externalstorage.documents".equals(authority)) {
                    String id = DocumentsContract.getDocumentId(uri);
                    // Only the primary volume is resolved here; any other volume id falls through
                    // to the _data query on the document Uri itself.
                    if (id.startsWith("primary:")) {
                        // substring(8) drops the eight characters of "primary:", so
                        // primary:DCIM/a.jpg becomes DCIM/a.jpg under the external storage root.
                        return new File(Environment.getExternalStorageDirectory(), id.substring(8)).getPath();
                    }
                } else if ("com.android.providers.downloads.documents".equals(authority)) {
                    // The downloads id must be numeric; otherwise parseLong throws, the catch
                    // below prints it, and the method returns null.
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri)));
                } else if ("com.android.providers.media.documents".equals(authority)) {
                    // The id has the form type:number, so image:42 becomes row 42 of the images
                    // table; any type other than image or video goes to the audio table, and an id
                    // without a colon makes split[1] throw, which is caught below.
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    Uri table = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    uri = ContentUris.withAppendedId(table, Long.parseLong(split[1]));
                }
                // Asks only for _data; a provider without that column gives index -1, which is
                // answered with null.
                cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("_data");
                    return index < 0 ? null : cursor.getString(index);
                }
            } catch (Exception e) {
                // Any failure in the lookup ends in the null returned at the bottom.
                e.printStackTrace();
            } finally {
                // Runs on every exit, including the returns inside try, so the cursor is always
                // closed.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }
}

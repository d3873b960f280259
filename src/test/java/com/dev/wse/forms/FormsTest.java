/*
 * Drives the contact, sponsor and exhibit forms from the home screen and checks what each one
 * refuses and what it sends to the backend() helper. The shared steps build on each other. fill
 * sets the three common fields. rejected taps submit, asserts that nothing new was recorded and
 * returns the snackbar text. accepted waits for a new recorded submission and a success dialog,
 * then returns that submission's text. Each form test first walks the refusals in the order its
 * assertions expect, then completes the form and submits it. The two providers at the end answer
 * the document picker and WseUtils.getPath with fixed rows.
 */
package com.dev.wse.forms;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dev.wse.R;
import com.dev.wse.contactWse.ContactWseActivity;
import com.dev.wse.exhibit.ExhibitActivity;
import com.dev.wse.expo.ExpoActivity;
import com.dev.wse.home.HomeScreenActivity;
import com.dev.wse.sponsers.SponsersActivity;
import com.dev.wse.utils.WseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.dev.wse.WseTestSupport.backend;
import static com.dev.wse.WseTestSupport.follow;
import static com.dev.wse.WseTestSupport.idle;
import static com.dev.wse.WseTestSupport.launch;
import static com.dev.wse.WseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * The generic findViewById result is inferred as TextView here, so an id naming another kind
     * of view fails with a ClassCastException in this method.
     */
    private static TextView field(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Fills name, email and mobile, then the given fields (id, text, id, text...). */
    private static void fill(Activity a, Object... more) {
        field(a, R.id.userName).setText("Asha Rao");
        field(a, R.id.userEmail).setText("asha@example.com");
        field(a, R.id.userMobileNumber).setText("9876543210");
        // The extra arguments come in pairs, an Integer id and then a String text. An odd count
        // throws on more[i + 1], and a swapped type throws a ClassCastException. For example,
        // (R.id.category, "Robotics") sets one extra field.
        for (int i = 0; i < more.length; i += 2) {
            field(a, (Integer) more[i]).setText((String) more[i + 1]);
        }
    }

    /** Taps the button; nothing may be sent; returns the snackbar's text. */
    private static String rejected(Activity a, int button) {
        // The count is taken before the tap, so the equality check below proves that this tap sent
        // nothing, whatever earlier steps recorded.
        int sent = backend().submissions.size();
        a.findViewById(button).performClick();
        idle(500);
        assertEquals(sent, backend().submissions.size());
        // The snackbar is attached to the activity's view tree, so the design library's
        // snackbar_text id is found through the activity.
        return field(a, android.support.design.R.id.snackbar_text).getText().toString();
    }

    /** A blank mobile number is refused; the number is then put back. */
    private static void blankMobileRefused(Activity a, int button) {
        // Clearing only the mobile number leaves the other fields as they were, so this refusal
        // can be checked at any point in a test.
        field(a, R.id.userMobileNumber).setText("");
        assertEquals("Mobile Number Is Blank Or Invalid!", rejected(a, button));
        // The number is restored so that the next tap reaches the following check instead of
        // stopping here again.
        field(a, R.id.userMobileNumber).setText("9876543210");
    }

    /** Taps the attachment field and answers the picker with the document. */
    private static void pick(ExhibitActivity exhibit, String document) {
        exhibit.findViewById(R.id.attachment).performClick();
        idle(100);
        ShadowActivity.IntentForResult pick = shadowOf(exhibit).getNextStartedActivityForResult();
        // Checking the action first makes the test fail when the picker intent changes, rather
        // than feeding a result to the wrong request.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        // The result reaches the activity as a successful pick, with the document URI as its data.
        shadowOf(exhibit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(document)));
    }

    /** Taps the button; once the success dialog shows, returns what the stand-in received. */
    private static String accepted(Activity a, int button) {
        // before also serves as the index read at the end. If entries are added at the end of the
        // list, it is the first one recorded after this tap.
        int before = backend().submissions.size();
        a.findViewById(button).performClick();
        // Both conditions are awaited because the submission can be recorded before the success
        // dialog appears.
        waitUntil(() -> backend().submissions.size() > before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Submitted Successfully.", message.getText().toString());
        // The returned text lists the sent fields as key=value pairs in braces, which is the form
        // the tests compare against.
        return backend().submissions.get(before).toString();
    }

    @Test
    public void contactFormIsSentFromTheDrawer() {
        HomeScreenActivity home = launch(HomeScreenActivity.class);
        RecyclerView rows = home.findViewById(R.id.menuBarView);
        // The row is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null for positions that have no bound view.
        rows.scrollToPosition(5);
        idle(100);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(5);
        // The label is checked before the click, so a reordered menu fails here instead of opening
        // another screen.
        assertEquals("CONTACT", ((TextView) row.itemView.findViewById(R.id.itemName)).getText().toString());
        row.itemView.performClick();
        ContactWseActivity contact = follow(home, ContactWseActivity.class);
        fill(contact);
        blankMobileRefused(contact, R.id.submitForm);
        // The comment field is still empty at this point, so this is the next refusal after the
        // mobile number.
        assertEquals("Enter Your Comments", rejected(contact, R.id.submitForm));

        field(contact, R.id.userComments).setText("Please call me back.");
        assertEquals("{source=contact, name=Asha Rao, email=asha@example.com, mobile=9876543210, "
                + "comment=Please call me back.}", accepted(contact, R.id.submitForm));
        // Both fields are cleared after a success. Joining them into one string checks both in a
        // single assertion.
        assertEquals("", field(contact, R.id.userName).getText() + "" + field(contact, R.id.userComments).getText());
    }

    @Test
    public void sponsorFormIsSentFromTheFloatMenu() {
        HomeScreenActivity home = launch(HomeScreenActivity.class);
        home.findViewById(R.id.btnSPONSOR).performClick();
        SponsersActivity sponsor = follow(home, SponsersActivity.class);
        // The comment is filled but the company is left blank, so the first refusal is the company
        // name.
        fill(sponsor, R.id.userComments, "Gold tier, please.");
        assertEquals("Enter Your Company Name!", rejected(sponsor, R.id.submitForm));

        field(sponsor, R.id.companyName).setText("Rao Labs");
        blankMobileRefused(sponsor, R.id.submitForm);
        assertEquals("{source=sponsor, name=Asha Rao, company=Rao Labs, email=asha@example.com, "
                + "mobile=9876543210, comment=Gold tier, please.}", accepted(sponsor, R.id.submitForm));
        assertEquals("", field(sponsor, R.id.companyName).getText() + "" + field(sponsor, R.id.userEmail).getText());
    }

    @Test
    public void exhibitFormUploadsThePdfPickedFromExternalStorage() throws Exception {
        // A small PDF is written to external storage before launch, so the picked document
        // resolves to a real file.
        File pdf = new File(Environment.getExternalStorageDirectory(), "Download/profile.pdf");
        pdf.getParentFile().mkdirs();
        // These 15 bytes (8 + 1 + 5 + 1) become the attachmentSize expected in the submission.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        // Registering under the external storage documents authority lets the picker's content
        // URIs be queried for a display name.
        Robolectric.buildContentProvider(PdfProvider.class).create("com.android.externalstorage.documents");

        HomeScreenActivity home = launch(HomeScreenActivity.class);
        home.findViewById(R.id.btnEXHIBIT).performClick();
        ExhibitActivity exhibit = follow(home, ExhibitActivity.class);
        fill(exhibit, R.id.category, "Robotics", R.id.description, "Warehouse robots", R.id.companyName, "Rao Labs");
        ((Spinner) exhibit.findViewById(R.id.choosePackage)).setSelection(2);
        idle(100);
        blankMobileRefused(exhibit, R.id.submitExhibitForm);
        // All text fields are valid here, so the missing attachment is the only reason left for
        // the refusal.
        assertEquals("Attachment is missing!!", rejected(exhibit, R.id.submitExhibitForm));

        // A later pick whose file can't be found drops the earlier one.
        String profile = "content://com.android.externalstorage.documents/document/primary%3ADownload%2Fprofile.pdf";
        pick(exhibit, profile);
        // This URI names a file that was never written, so its path cannot be found.
        pick(exhibit, "content://com.android.externalstorage.documents/document/1A2B-3C4D%3Abrochure.pdf");
        assertEquals("Attachment is missing!!", rejected(exhibit, R.id.submitExhibitForm));
        pick(exhibit, profile);
        // The field shows the provider's DISPLAY_NAME, while the submission below carries the
        // file's own name, profile.pdf.
        assertEquals("Company Profile.pdf", field(exhibit, R.id.attachment).getText().toString());

        assertEquals("{source=exhibit, name=Asha Rao, email=asha@example.com, mobile=9876543210, package=STANDARD BOOTH, "
                + "category=Robotics, description=Warehouse robots, company=Rao Labs, attachment=profile.pdf"
                + ", attachmentSize=" + pdf.length() + "}", accepted(exhibit, R.id.submitExhibitForm));
        // A success clears both the attachment label and the name field.
        assertEquals("", field(exhibit, R.id.attachment).getText() + "" + field(exhibit, R.id.userName).getText());
    }

    @Test
    public void expoExhibitTabRefusesABlankMobile() {
        ExpoActivity expo = launch(ExpoActivity.class);
        ViewPager pager = expo.findViewById(R.id.expoPager);
        // The adapter is set later, so the wait is for it to exist and hold all 12 pages.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 12);
        pager.setCurrentItem(10);
        idle(300);
        View form = ((FragmentPagerAdapter) pager.getAdapter()).getItem(10).getView();
        // Mobile is deliberately left out of these fields, so the only refusal expected is the
        // blank mobile number.
        int[] ids = {R.id.userName, R.id.category, R.id.description, R.id.userEmail};
        String[] texts = {"Asha Rao", "Robotics", "Warehouse robots", "asha@example.com"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) form.findViewById(ids[i])).setText(texts[i]);
        }
        form.findViewById(R.id.submitExhibitForm).performClick();
        idle(500);
        // The tab's snackbar is found through the hosting activity's view tree.
        assertEquals("Mobile Number Is Blank Or Invalid!", field(expo, android.support.design.R.id.snackbar_text).getText().toString());
    }

    @Test
    public void downloadsMediaAndOtherDocumentsResolveToTheFileOfTheirRow() {
        for (String authority : new String[]{"downloads", "media", "docs.test"}) {
            // One DataProvider is built for each authority that the URIs below are expected to be
            // rewritten to.
            Robolectric.buildContentProvider(DataProvider.class).create(authority);
        }
        Context context = RuntimeEnvironment.getApplication();
        // DataProvider echoes the queried URI's path as _data, so the result shows which URI
        // getPath queried. Here, downloads document 12 became /public_downloads/12.
        assertEquals("/public_downloads/12", WseUtils.getPath(context, Uri.parse("content://com.android.providers.downloads.documents/document/12")));
        // The document id video%3A34 decodes to video:34 and leads to the media path
        // /external/video/media/34.
        assertEquals("/external/video/media/34", WseUtils.getPath(context, Uri.parse("content://com.android.providers.media.documents/document/video%3A34")));
        // A content URI of any other authority is queried as it stands, so its own path /7 comes
        // back.
        assertEquals("/7", WseUtils.getPath(context, Uri.parse("content://docs.test/7")));
    }

    /** The external storage's document provider, as the picker's host has it: a PDF's type and display name. */
    public static class PdfProvider extends ContentProvider {
        /**
         * Returning true marks the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }

        @Override public String getType(Uri uri) { return "application/pdf"; }

        /**
         * The URI, projection and selection are ignored. Every query yields the single display
         * name row.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"Company Profile.pdf"});
            return cursor;
        }

        /**
         * The write operations do nothing, because the tests only read.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }

        @Override public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A provider whose rows give their URI's path as the file in _data. */
    public static class DataProvider extends PdfProvider {
        /**
         * Only query is replaced, so getType still reports application/pdf for these authorities.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }
    }
}

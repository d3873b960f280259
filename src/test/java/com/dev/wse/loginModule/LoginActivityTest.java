/*
 * Signs in through the sign-in dialog and checks what reaches the backend() helper and the saved
 * preferences. On success, the login request must carry the provider, email and names. The issued
 * auth_token must come back with the device token and with later requests, and the login screen
 * must finish into Home. A refusal caused by an empty email must keep the login screen open, start
 * nothing and save no name. signInAs fills the dialog's three EditTexts in layout order, and
 * hasText searches the view tree for a message.
 */
package com.dev.wse.loginModule;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dev.wse.R;
import com.dev.wse.constants.WseConstants;
import com.dev.wse.home.HomeScreenActivity;
import com.dev.wse.utils.WsePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.backend.BackendStandIn;
import standin.push.PushToken;

import static com.dev.wse.WseTestSupport.backend;
import static com.dev.wse.WseTestSupport.follow;
import static com.dev.wse.WseTestSupport.idle;
import static com.dev.wse.WseTestSupport.launch;
import static com.dev.wse.WseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void signingInReachesHomeWithTheIssuedTokenAndTheDeviceToken() {
        BackendStandIn backend = backend();
        // The earlier count makes the new login's index, loginsBefore, independent of previous
        // tests.
        int loginsBefore = backend.logins.size();
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.loginWithFacebook).performClick();
        signInAs("Ada", "Lovelace", "ada@example.org");
        // Home is followed only after the login activity finishes, so the started intent is the
        // final one.
        waitUntil(login::isFinishing);
        HomeScreenActivity home = follow(login, HomeScreenActivity.class);

        assertEquals(loginsBefore + 1, backend.logins.size());
        Map<String, String> sent = backend.logins.get(loginsBefore);
        assertEquals(WseConstants.Facebook, sent.get("provider"));
        assertEquals("ada@example.org", sent.get("email"));
        assertEquals("Ada", sent.get("first_name"));
        assertEquals("Lovelace", sent.get("last_name"));
        // The token is read from the recorded login and used below to match the device token and
        // the later requests.
        String issued = sent.get("auth_token");
        assertEquals("Ada", WsePreferences.getInstance(home).getData(WseConstants.UserFirstName));
        assertEquals("Lovelace", WsePreferences.getInstance(home).getData(WseConstants.UserLastName));
        assertEquals("ada@example.org", WsePreferences.getInstance(home).getData(WseConstants.UserEmail));
        // The device token is accepted only under the issued token; Home's events request carries it too.
        waitUntil(() -> PushToken.getToken(home).equals(backend.deviceTokens.get(issued)));
        // The check uses at least two rather than exactly two, so further requests carrying the
        // token do not fail it.
        waitUntil(() -> Collections.frequency(backend.authTokensReceived, issued) >= 2);
    }

    @Test
    public void refusedSignInStaysOnTheSignInScreen() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.loginWithEmail).performClick();
        // Only the email is left empty, so that alone causes the refusal.
        signInAs("Ada", "Lovelace", "");
        waitUntil(() -> hasText(login.getWindow().getDecorView(), "Sign in failed!"));
        // The extra idle gives any late navigation time to happen before the screen is checked as
        // still open.
        idle(200);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // An unset first name reads back as an empty string, so nothing was saved for the refused
        // sign-in.
        assertEquals("", WsePreferences.getInstance(login).getData(WseConstants.UserFirstName));
    }

    /** Fills the sign-in stand-in's dialog (first name, last name, email) and taps OK. */
    private static void signInAs(String firstName, String lastName, String email) {
        idle(100);
        // The latest AlertDialog is taken to be the sign-in dialog opened by the button tapped
        // just before.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        List<EditText> fields = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), fields);
        // Fields are filled by position, in the order collect finds them: first name, last name,
        // email. Fewer than three EditTexts throws here.
        fields.get(0).setText(firstName);
        fields.get(1).setText(lastName);
        fields.get(2).setText(email);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /**
     * The walk is depth-first and keeps layout order. EditTexts are collected, and only ViewGroups
     * are descended into.
     */
    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares the text's characters, so a styled or Editable text still matches
        // the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

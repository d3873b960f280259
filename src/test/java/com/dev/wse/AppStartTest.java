/*
 * A Robolectric check that the launcher intent opens the sign-in activity under the app's own
 * Application class, and that the inflated screen has its e-mail, Facebook and LinkedIn buttons.
 */
package com.dev.wse;

import android.app.Activity;

import com.dev.wse.appController.WseController;
import com.dev.wse.loginModule.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentOpensSignInWithItsThreeButtons() throws Exception {
        // Uses StartApp's launch path, so the test backend is running and the screen has settled
        // before the assertions.
        Activity activity = StartApp.startFromLauncher();
        assertTrue(activity.getApplication() instanceof WseController);
        assertTrue(activity instanceof LoginActivity);
        assertNotNull(activity.findViewById(R.id.loginWithEmail));
        assertNotNull(activity.findViewById(R.id.loginWithFacebook));
        assertNotNull(activity.findViewById(R.id.loginWithLinkedIn));
    }
}

/*
 * Resolves the launch activity through the package manager instead of naming it, so it follows
 * whatever the manifest declares. start then prints the visible texts and renders the window's
 * decor view into a PNG. Native graphics mode and a fixed 360x640dp xhdpi configuration give a
 * real drawing of a stable size.
 */
package com.dev.wse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (see README): runs the backend stand-in, launches the manifest's MAIN/LAUNCHER
 * activity under Robolectric with the application created from the manifest, prints the texts on
 * screen and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Launches the activity that the launcher would start. */
    public static Activity startFromLauncher() throws ClassNotFoundException {
        WseTestSupport.backend();
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // resolveActivity returns null when no activity declares MAIN/LAUNCHER, and the next line
        // would then throw a NullPointerException.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        // Sets an explicit component so the built activity gets the same intent a launcher would
        // send.
        main.setClassName(context, launcher.activityInfo.name);
        Class<? extends Activity> activityClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the views are attached and
        // laid out.
        Activity activity = Robolectric.buildActivity(activityClass, main).setup().get();
        // Gives the first network replies half a second to reach the main looper before anyone
        // reads the screen.
        WseTestSupport.idle(500);
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = startFromLauncher();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(screen);
        // Sized from the decor view's laid-out width and height, so the image covers the whole
        // window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; if target is missing, FileOutputStream throws
        // FileNotFoundException.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden text
        // isn't printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so only visible wording is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

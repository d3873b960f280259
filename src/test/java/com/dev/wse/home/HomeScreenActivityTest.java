/*
 * Checks the home screen in three ways. First, the served tile titles and the hackathon tile's
 * navigation. Second, the drawer header built from saved preferences and the FEEDS row, which
 * starts the feed and closes the drawer. Third, the count of live Timer threads after the activity
 * is recreated.
 */
package com.dev.wse.home;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dev.wse.R;
import com.dev.wse.constants.WseConstants;
import com.dev.wse.feed.WseFeedsActivity;
import com.dev.wse.hackathon.HackathonActivity;
import com.dev.wse.utils.WsePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import static com.dev.wse.WseTestSupport.backend;
import static com.dev.wse.WseTestSupport.launch;
import static com.dev.wse.WseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    @Test
    public void tilesCarryTheServedTitlesAndOpenTheirScreens() {
        HomeScreenActivity home = launch(HomeScreenActivity.class);
        // Only the first title is awaited; the other tiles are then read directly, expecting the
        // same response to have filled them.
        waitUntil(() -> "EXPO 2024".contentEquals(text(home, R.id.btnWseExpo)));
        assertEquals("CONFERENCE 2024", text(home, R.id.btnWseConference).toString());
        assertEquals("HACKATHON 2024", text(home, R.id.btnWseHackathon).toString());
        assertEquals("AWARDS 2024", text(home, R.id.btnWseAward).toString());
        home.findViewById(R.id.wseHackathon).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(HackathonActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void drawerShowsTheSignedInUserAndFeedsOpensTheFeed() {
        // The user data is saved before launch so that the drawer header can read it when it is
        // built.
        WsePreferences preferences = WsePreferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.saveData(WseConstants.UserFirstName, "Grace");
        preferences.saveData(WseConstants.UserLastName, "Hopper");
        // The picture URL points at the backend() helper's base URL, so the images load from it.
        preferences.saveData(WseConstants.UserImage, backend().baseUrl() + "images/photo1.png");
        HomeScreenActivity home = launch(HomeScreenActivity.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        waitUntil(() -> slid(drawer, true));
        RecyclerView menu = home.findViewById(R.id.menuBarView);
        RecyclerView.ViewHolder header = menu.findViewHolderForAdapterPosition(0);
        assertEquals("Grace Hopper", ((AppCompatTextView) header.itemView.findViewById(R.id.userName)).getText().toString());
        // The picture and the blurred banner are loaded from the saved picture URL.
        AppCompatImageView banner = header.itemView.findViewById(R.id.backBannerImage);
        waitUntil(() -> banner.getDrawable() != null);

        // Position 0 is the header, so FEEDS is the first menu row at position 1.
        RecyclerView.ViewHolder feeds = menu.findViewHolderForAdapterPosition(1);
        assertEquals("FEEDS", ((TextView) feeds.itemView.findViewById(R.id.itemName)).getText().toString());
        feeds.itemView.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WseFeedsActivity.class.getName(), started.getComponent().getClassName());
        // Tapping a row also closes the drawer, which is stepped to its end here.
        waitUntil(() -> slid(drawer, false));
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as each frame would. */
    private static boolean slid(DrawerLayout drawer, boolean open) {
        drawer.computeScroll();
        // isDrawerVisible is true while any part of the drawer shows. Requiring both checks to
        // equal open means fully open for true and fully closed for false.
        return drawer.isDrawerOpen(GravityCompat.START) == open && drawer.isDrawerVisible(GravityCompat.START) == open;
    }

    private static CharSequence text(HomeScreenActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText();
    }

    @Test
    public void aRecreatedHomeLeavesOneHeaderTimerRunning() {
        // Timer threads left by earlier tests are counted first, so only the change is asserted.
        int before = timerThreads();
        backend();
        ActivityController<HomeScreenActivity> controller = Robolectric.buildActivity(HomeScreenActivity.class).setup();
        // A single setup starts exactly one more Timer thread.
        assertEquals(before + 1, timerThreads());
        controller.recreate();
        // The old activity's timer must stop after recreate. A thread ends some time after being
        // stopped, so the count is awaited rather than read at once.
        waitUntil(() -> timerThreads() == before + 1);
    }

    private static int timerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Threads created by java.util.Timer without a name are called "Timer-" followed by a
            // number. Only those still alive count.
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) {
                count++;
            }
        }
        return count;
    }
}

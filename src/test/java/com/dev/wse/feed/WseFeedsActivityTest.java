/*
 * Robolectric tests of the feeds screen, reached by opening the home screen's drawer and clicking
 * the menu row at position 1. The tests page through the Activity and News lists, which grow from
 * 5 items to 10 and then to 12, check the offline and failed-load messages with their RETRY links
 * and the picture of a rebound row, and check that a page arriving after the screen is destroyed
 * leaves the list unchanged. findText searches the visible view tree for exact text, so messages
 * are matched as the user sees them, not by id. Overrides for both feed paths are removed in
 * finally, and setConnected switches connectivity before a load.
 */
package com.dev.wse.feed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dev.wse.R;
import com.dev.wse.home.HomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.dev.wse.WseTestSupport.backend;
import static com.dev.wse.WseTestSupport.follow;
import static com.dev.wse.WseTestSupport.idle;
import static com.dev.wse.WseTestSupport.launch;
import static com.dev.wse.WseTestSupport.setConnected;
import static com.dev.wse.WseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WseFeedsActivityTest {

    @Test
    public void eachTabPagesThroughTheServedItemsUntilNoData() {
        WseFeedsActivity feeds = openFeedsFromDrawer();
        // The Activity tab is shown first; tab 1 is then selected to page through News the same
        // way.
        pageThrough(feeds, (RecyclerView) feeds.findViewById(R.id.activitiesViewList), "Activity");
        ((TabLayout) feeds.findViewById(R.id.tabLayout)).getTabAt(1).select();
        pageThrough(feeds, (RecyclerView) feeds.findViewById(R.id.newsViewList), "News");
    }

    @Test
    public void offlineShowsNoInternetAndRetryLoadsOnceOnline() {
        // Connectivity is switched off before opening, so the first load already runs offline.
        setConnected(false);
        WseFeedsActivity feeds = openFeedsFromDrawer();
        RecyclerView list = feeds.findViewById(R.id.activitiesViewList);
        waitUntil(() -> findText(feeds.getWindow().getDecorView(), "No Internet Connection!") != null);
        TextView retry = (TextView) findText(feeds.getWindow().getDecorView(), "RETRY");
        assertNotNull(retry);
        idle(300);
        // While offline the adapter holds exactly one item; after going online and tapping RETRY
        // it must reach 5, one full page.
        assertEquals(1, list.getAdapter().getItemCount());
        setConnected(true);
        retry.performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void aRowWithoutAPictureShowsThePlaceholderAfterRecycling() {
        WseFeedsActivity feeds = openFeedsFromDrawer();
        RecyclerView list = feeds.findViewById(R.id.activitiesViewList);
        // Waiting until row 0 has a drawable shows that pictures load at all before the recycling
        // case is checked.
        waitUntil(() -> list.getAdapter() != null && picture(list, 0) != null);
        // Scrolling to the end (10 items) and back to position 5 makes that row bind a holder
        // again; after a 1000 ms idle for any image load, its ImageView must hold no drawable.
        scrollToEnd(list, 10);
        list.scrollToPosition(5);
        waitUntil(() -> list.findViewHolderForAdapterPosition(5) != null);
        idle(1000);
        assertNull(picture(list, 5));
    }

    @Test
    public void aFailedPageOffersRetryThatLoadsIt() {
        // paths and lists pair up by index: tab 0 uses the activities path and list, tab 1 the
        // news ones.
        String[] paths = {"/api/v1/get_activities", "/api/v1/get_news"};
        int[] lists = {R.id.activitiesViewList, R.id.newsViewList};
        for (String path : paths) {
            // Both feeds are broken before the screen opens, so each tab's first load fails.
            backend().overrides.put(path, "not json");
        }
        try {
            WseFeedsActivity feeds = openFeedsFromDrawer();
            View root = feeds.getWindow().getDecorView();
            for (int tab = 0; tab < 2; tab++) {
                RecyclerView list = feeds.findViewById(lists[tab]);
                ((TabLayout) feeds.findViewById(R.id.tabLayout)).getTabAt(tab).select();
                waitUntil(() -> findText(root, "Something went wrong!") != null);
                // Only this tab's override is removed before RETRY, so the retry fetches without
                // the broken body while the other tab stays broken until its turn.
                backend().overrides.remove(paths[tab]);
                findText(root, "RETRY").performClick();
                // The retry must both fill one page of 5 and clear the error text.
                waitUntil(() -> list.getAdapter().getItemCount() == 5 && findText(root, "Something went wrong!") == null);
            }
        } finally {
            for (String path : paths) {
                backend().overrides.remove(path);
            }
        }
    }

    @Test
    public void aPageThatArrivesAfterLeavingIsDropped() {
        // backend() is called before the activity is built; its return value is not used here.
        backend();
        // setup runs the activity through create, start and resume directly, without the drawer.
        ActivityController<WseFeedsActivity> controller = Robolectric.buildActivity(WseFeedsActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.activitiesViewList);
        int shown = list.getAdapter().getItemCount();
        // After destroy, 40 idles of 50 ms give about two seconds for a pending page to arrive;
        // the count must stay at the value taken before leaving.
        controller.pause().stop().destroy();
        for (int i = 0; i < 40; i++) {
            idle(50);
        }
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    /**
     * null comes back both when the position has no holder and when the image has no drawable, so
     * callers wait for the holder first, as the recycling test does.
     */
    private static Drawable picture(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        ImageView image = holder == null ? null : holder.itemView.findViewById(R.id.feedImage);
        return image == null ? null : image.getDrawable();
    }

    private static WseFeedsActivity openFeedsFromDrawer() {
        HomeScreenActivity home = launch(HomeScreenActivity.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, but the wait still confirms it reports open before
        // the menu list is read.
        drawer.openDrawer(GravityCompat.START, false);
        waitUntil(() -> drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView menu = home.findViewById(R.id.menuBarView);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        return follow(home, WseFeedsActivity.class);
    }

    /** Page 1 shows alone; each scroll to the end appends the next page; past the last one "No data!". */
    private static void pageThrough(Activity feeds, RecyclerView list, String prefix) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5
                && list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(title(list, 0).startsWith(prefix + " 1: "));
        // After 500 ms idle the count must still be 5, so no second page loads without a scroll.
        idle(500);
        assertEquals(5, list.getAdapter().getItemCount());
        scrollToEnd(list, 10);
        assertRowsInOrder(list, prefix);
        // The first call loads the last page, taking the list from 10 to 12; the second then shows
        // that another scroll to the end adds nothing.
        scrollToEnd(list, 12);
        scrollToEnd(list, 12);
        waitUntil(() -> list.findViewHolderForAdapterPosition(11) != null);
        assertRowsInOrder(list, prefix);
        waitUntil(() -> findText(feeds.getWindow().getDecorView(), "No data!") != null);
        assertEquals(12, list.getAdapter().getItemCount());
        // The message must later disappear again, so it is shown only for a time.
        waitUntil(() -> findText(feeds.getWindow().getDecorView(), "No data!") == null);
    }

    /** Drags to the end in small steps, as a fling's frames do, then checks the list holds exactly that many. */
    private static void scrollToEnd(RecyclerView list, int expectedCount) {
        // 100 steps of 100 pixels each give the list many small scrolls, each a chance to load the
        // next page.
        for (int i = 0; i < 100; i++) {
            list.scrollBy(0, 100);
        }
        waitUntil(() -> list.getAdapter().getItemCount() >= expectedCount);
        idle(300);
        // Waiting for at least expectedCount and then idling 300 ms before the exact check makes
        // any extra page load after the wait fail.
        assertEquals(expectedCount, list.getAdapter().getItemCount());
    }

    /** Every row on screen shows the served item of its position (item N at position N - 1). */
    private static void assertRowsInOrder(RecyclerView list, String prefix) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child's position comes from the adapter, so a child at position 7 must have a
            // title starting with the prefix and 8, as in "News 8: ".
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            assertTrue(title(list, position).startsWith(prefix + " " + (position + 1) + ": "));
        }
    }

    private static String title(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // An empty string for a missing holder makes the caller's startsWith check fail.
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.feedTitle)).getText().toString();
    }

    private static View findText(View view, String text) {
        // isShown requires the view and every ancestor to be visible, so hidden messages count as
        // absent, which the waits for a message to be gone rely on; contentEquals compares the
        // text as a CharSequence.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first and returns the first match, so where two views show the
            // same text the earlier one in tree order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

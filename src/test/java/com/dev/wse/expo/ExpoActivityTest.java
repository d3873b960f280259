/*
 * Robolectric tests of the expo screen, reached from the home screen. openExpo waits for the
 * latest dialog to close before tabs are read, showTab selects a tab through the TabLayout and
 * returns the matching pager fragment's view, and row scrolls a list so the view holder for a
 * position exists. The first test checks the default served pages, packages and ticket booking.
 * Other tests swap the get_expo answer through backend().overrides to cover unknown ids, venue
 * coordinates, empty or unparsable answers and single list pages, removing each override in
 * finally. The last test checks that an answer arriving after the screen is left builds no pager
 * adapter.
 */
package com.dev.wse.expo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dev.wse.R;
import com.dev.wse.home.HomeScreenActivity;
import com.dev.wse.tickets.TicketsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.dev.wse.WseTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExpoActivityTest {

    private static ExpoActivity openExpo() {
        HomeScreenActivity home = launch(HomeScreenActivity.class);
        home.findViewById(R.id.wseExpo).performClick();
        ExpoActivity expo = follow(home, ExpoActivity.class);
        // The condition reads getLatestDialog without a null check, so the screen must have shown
        // a dialog by the time follow returns; tabs are read only after it closes.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return expo;
    }

    /**
     * Selecting through the TabLayout, rather than setting the pager item, also checks that each
     * tab is linked to the pager page at the same position.
     */
    private static View showTab(ExpoActivity expo, int position) {
        ((TabLayout) expo.findViewById(R.id.tabLayout)).getTabAt(position).select();
        idle(200);
        ViewPager pager = expo.findViewById(R.id.expoPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so the
     * scroll and the 100 ms idle come first; without them the itemView read would throw.
     */
    private static View row(View page, int listId, int position) {
        RecyclerView list = page.findViewById(listId);
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void servedPagesBecomeTabsAndPackagesAndTicketsOpenWhatWasChosen() {
        ExpoActivity expo = openExpo();
        String base = backend().baseUrl();
        TabLayout tabs = expo.findViewById(R.id.tabLayout);
        // The count check before the loop makes an extra trailing tab fail the test instead of
        // passing unseen.
        String[] titles = {"About", "Agenda", "Exhibitors", "Sponsors", "Speakers", "Partners",
                "Why Exhibit", "Floor Plan", "Packages", "Book Ticket", "Exhibit", "Venue"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++)
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());

        View about = showTab(expo, 0);
        assertTrue(text(about, R.id.description).contains("brings founders, investors and buyers together"));
        // The first four industry rows must show circles in these colours in order; getColor
        // returns a ColorStateList, so its default colour is compared with the parsed int.
        String[] colours = {"#E53935", "#1E88E5", "#43A047", "#8E24AA"};
        for (int i = 0; i < colours.length; i++) {
            View circle = row(about, R.id.industriesViewList, i).findViewById(R.id.circularLayout);
            assertEquals(Color.parseColor(colours[i]), ((GradientDrawable) circle.getBackground()).getColor().getDefaultColor());
        }

        // A tap on the second growers package opens its detail image.
        View packages = showTab(expo, 8);
        View option = row(packages, R.id.growersViewList, 1);
        // getLeft and getTop are relative to the list, which is the view that receives the events,
        // so this is the row's centre in the list's own coordinates.
        float x = option.getLeft() + option.getWidth() / 2f, y = option.getTop() + option.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN then UP at one point and time go to the list itself rather than a performClick on
        // the row, so the list's touch handling must turn them into the tap that opens the detail
        // screen.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            packages.findViewById(R.id.growersViewList).dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        PackageDetailActivity detail = follow(expo, PackageDetailActivity.class);
        // The second package's image link is expected to be the backend base URL followed by
        // images/photo2.png.
        assertEquals(base + "images/photo2.png", detail.getIntent().getStringExtra("imgUrl"));
        waitUntil(() -> detail.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        // Choosing the Business ticket makes BOOK NOW open its booking page.
        View bookTicket = showTab(expo, 9);
        row(bookTicket, R.id.ticketList, 1).findViewById(R.id.cardLayout).performClick();
        idle(200);
        bookTicket.findViewById(R.id.bookNow).performClick();
        Intent booking = shadowOf(expo).getNextStartedActivity();
        // Action and data are joined into one string, so a failure message shows both values
        // together.
        assertEquals(Intent.ACTION_VIEW + " " + base + "book/expo/business", booking.getAction() + " " + booking.getDataString());
    }

    @Test
    public void unknownPageIdsAddNoTabAndVenueOpensItsCoordinates() {
        // The single quotes are replaced with double quotes before the body is stored, so standard
        // JSON is served; ids 0 and 13 must add no tab, leaving Venue and Exhibitors.
        backend().overrides.put("/api/v1/get_expo", ("{'data':{'pages':["
                + "{'id':12,'title':'Venue','venue':'Hall B','address':'1 Dock St','lat':'-33.8568','long':'151.2153'},"
                + "{'id':0,'title':'Zero'},{'id':13,'title':'Thirteen'},{'id':3,'title':'Exhibitors','items':"
                + "[{'name':'A','photo':''},{'name':'B','photo':''},{'name':'C','photo':''}]}]}}").replace('\'', '"'));
        try {
            ExpoActivity expo = openExpo();
            TabLayout tabs = expo.findViewById(R.id.tabLayout);
            assertEquals(2, tabs.getTabCount());
            assertEquals("Exhibitors", tabs.getTabAt(1).getText().toString());

            View venue = showTab(expo, 0);
            assertEquals("Hall B", text(venue, R.id.venue));
            assertEquals("1 Dock St", text(venue, R.id.address));
            venue.findViewById(R.id.address).performClick();
            Intent map = shadowOf(expo).getNextStartedActivity();
            // The negative latitude keeps its sign in both coordinate pairs of the geo URI.
            assertEquals(Intent.ACTION_VIEW + " geo:-33.8568,151.2153?q=-33.8568,151.2153(Hall%20B)",
                    map.getAction() + " " + map.getDataString());

            // Exhibitors fill a two-column grid once their tab is shown.
            View grid = showTab(expo, 1);
            View a = row(grid, R.id.exhibitorsViewList, 0), b = row(grid, R.id.exhibitorsViewList, 1);
            View c = row(grid, R.id.exhibitorsViewList, 2);
            assertEquals("C", text(c, R.id.sponsorName));
            // Rows 0 and 1 share a top with row 1 further right, and row 2 lies lower: a
            // two-column grid with three items.
            assertTrue(a.getTop() == b.getTop() && b.getLeft() > a.getLeft() && c.getTop() > a.getTop());
        } finally {
            backend().overrides.remove("/api/v1/get_expo");
        }
    }

    @Test
    public void noPagesOrABrokenAnswerLeaveNoTabsButMenuAndUpStillWork() {
        // Both an empty page list and a body that is not JSON must leave the pager without an
        // adapter and no tabs, while the ticket button and Up still respond.
        for (String body : new String[]{"{\"data\":{\"pages\":[]}}", "not json"}) {
            backend().overrides.put("/api/v1/get_expo", body);
            try {
                ExpoActivity expo = openExpo();
                assertNull(((ViewPager) expo.findViewById(R.id.expoPager)).getAdapter());
                assertEquals(0, ((TabLayout) expo.findViewById(R.id.tabLayout)).getTabCount());
                expo.findViewById(R.id.btnTICKET).performClick();
                assertEquals(TicketsActivity.class.getName(),
                        shadowOf(expo).getNextStartedActivity().getComponent().getClassName());
                // android.R.id.home is the Up button's menu id; clicking it must finish the
                // screen.
                shadowOf(expo).clickMenuItem(android.R.id.home);
                assertTrue(expo.isFinishing());
            } finally {
                backend().overrides.remove("/api/v1/get_expo");
            }
        }
    }

    @Test
    public void aListPageServedFirstFillsAndAVenueWithoutCoordinatesAddsNoTab() throws Exception {
        String file = new String(Files.readAllBytes(new File("stubs/backend/data/api/v1/get_expo.json").toPath()), "UTF-8");
        JsonArray pages = JsonParser.parseString(file).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("pages");
        // Each id is served as the only list page, followed by a venue with empty coordinates, so
        // exactly one tab is expected each time.
        for (int id : new int[]{2, 3, 4, 5, 6, 7, 9, 10}) {
            JsonArray served = new JsonArray();
            for (JsonElement page : pages)
                if (page.getAsJsonObject().get("id").getAsInt() == id) served.add(page);
            served.add(JsonParser.parseString("{'id':12,'title':'Venue','venue':'Hall B','address':'1 Dock St','lat':'','long':''}"));
            backend().overrides.put("/api/v1/get_expo", "{\"data\":{\"pages\":" + served + "}}");
            try {
                // The activity is launched directly instead of through openExpo, so the same
                // dialog wait is repeated here.
                ExpoActivity expo = launch(ExpoActivity.class);
                waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
                assertEquals(1, ((TabLayout) expo.findViewById(R.id.tabLayout)).getTabCount());
                RecyclerView list = firstList(showTab(expo, 0));
                assertTrue("page " + id, list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            } finally {
                backend().overrides.remove("/api/v1/get_expo");
            }
        }
    }

    @Test
    public void anAnswerThatArrivesAfterLeavingBuildsNoTabs() {
        // Only the pager's adapter is checked on the activity leaveBeforeAnswer returns; it must
        // still be null.
        ExpoActivity expo = leaveBeforeAnswer(ExpoActivity.class, new Intent());
        assertNull(((ViewPager) expo.findViewById(R.id.expoPager)).getAdapter());
    }
}

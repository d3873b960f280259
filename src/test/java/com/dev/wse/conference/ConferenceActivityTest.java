/*
 * Robolectric tests that go from the home screen to the conference screen and check that the pages
 * the backend serves become tabs with the right content. The helper open clicks through from home
 * and waits for the pager to reach the expected tab count with the last page's view built. The
 * helper tab selects a page and returns that page's fragment view, and texts reads one TextView
 * from each row a list holds. Two tests replace the served conference JSON through the shared
 * backend's overrides map and remove the entry in finally, so the change ends with the test even
 * when an assertion fails.
 */
package com.dev.wse.conference;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dev.wse.R;
import com.dev.wse.WseTestSupport;
import com.dev.wse.home.HomeScreenActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConferenceActivityTest {

    /**
     * tabs must be at least 1, since getItem(tabs - 1) is read; waiting for the last page's view
     * as well as the count means the pager has built its pages before a test reads them.
     */
    private static ConferenceActivity open(int tabs) {
        HomeScreenActivity home = WseTestSupport.launch(HomeScreenActivity.class);
        home.findViewById(R.id.wseConference).performClick();
        ConferenceActivity conference = WseTestSupport.follow(home, ConferenceActivity.class);
        final ViewPager pager = conference.findViewById(R.id.conferencePager);
        // The count must equal tabs exactly, so a screen that builds a different number of tabs
        // never meets this condition.
        WseTestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == tabs
                && ((FragmentPagerAdapter) pager.getAdapter()).getItem(tabs - 1).getView() != null);
        return conference;
    }

    /**
     * The 300 ms idle after setCurrentItem lets the pager settle on the page before the fragment's
     * view is read from the adapter at the same position.
     */
    private static View tab(ConferenceActivity conference, int position) {
        ViewPager pager = conference.findViewById(R.id.conferencePager);
        pager.setCurrentItem(position);
        WseTestSupport.idle(300);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Only rows attached as children are read, so rows scrolled out of view are missing from the
     * result; each row must hold a TextView with textId, or the cast or getText call throws.
     */
    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void servedPagesBecomeTabsAndBookNowOpensTheChosenTicket() {
        // Eight tabs are expected from the default served conference data, titled in the order
        // given below.
        ConferenceActivity conference = open(8);
        TabLayout tabs = conference.findViewById(R.id.tabLayout);
        String[] titles = {"About", "Highlights", "Why Attend", "Speakers", "Sponsors", "Agenda", "Book Ticket", "Venue"};
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText());

        RecyclerView highlights = tab(conference, 1).findViewById(R.id.highlightList);
        assertEquals(Arrays.asList("40 speakers across two stages", "12 hands-on workshops",
                "Investor meeting lounge", "Evening networking reception"), texts(highlights, R.id.itemSubMenu));

        RecyclerView sponsors = tab(conference, 4).findViewById(R.id.sponsorsList);
        assertEquals(Arrays.asList("Northwind Labs", "Harbour Ventures", "Brightline"), texts(sponsors, R.id.sponsorName));

        // This call only brings the agenda page forward so that its child day fragments are built;
        // the returned view is not used.
        tab(conference, 5);
        ViewPager pager = conference.findViewById(R.id.conferencePager);
        Fragment agenda = ((FragmentPagerAdapter) pager.getAdapter()).getItem(5);
        // A TreeMap keyed by the date label makes the lookups below independent of child fragment
        // order; two days with the same label would merge into one entry, which the size check of
        // 2 would catch.
        Map<String, List<String>> days = new TreeMap<>();
        for (Fragment day : agenda.getChildFragmentManager().getFragments()) {
            days.put(((TextView) day.getView().findViewById(R.id.eventDate)).getText().toString(),
                    texts((RecyclerView) day.getView().findViewById(R.id.agendaView), R.id.itemSubMenu));
        }
        assertEquals(2, days.size());
        assertEquals(Arrays.asList("09:00 Registration and coffee", "10:00 Opening keynote",
                "11:30 Panel: funding the next wave", "14:00 Workshops"), days.get("Day 1 - 14 March"));
        assertEquals(Arrays.asList("09:30 Product teams at scale", "11:00 Investor meetings",
                "16:00 Closing reception"), days.get("Day 2 - 15 March"));

        View tickets = tab(conference, 6);
        ((RecyclerView) tickets.findViewById(R.id.ticketList)).getChildAt(1).findViewById(R.id.cardLayout).performClick();
        WseTestSupport.idle(300);
        tickets.findViewById(R.id.bookNow).performClick();
        // Robolectric's shadow records the intent the click started, so it can be checked without
        // launching another app.
        Intent opened = shadowOf(conference).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(WseTestSupport.backend().baseUrl() + "tickets/premium", opened.getDataString());
    }

    @Test
    public void tabsFollowServedOrderSkipUnknownIdsAndShowVenueAndAboutItems() {
        // The pages are served out of id order and include id 42 with only a title; two tabs are
        // expected, Venue then About, so tabs follow served order and the unknown id adds none.
        String body = "{\"data\":{\"pages\":["
                + "{\"id\":8,\"title\":\"Venue\",\"venue\":\"Hall B\",\"address\":\"21 Quay Street\",\"lat\":\"12.5\",\"long\":\"77.25\"},"
                + "{\"id\":42,\"title\":\"Unknown\"},"
                + "{\"id\":1,\"title\":\"About\",\"mainTitle\":\"Meet\",\"description\":\"Two days\","
                + "\"aboutItems\":[{\"title\":\"Format\",\"description\":\"Two stages\"},{\"title\":\"Who\",\"description\":\"Founders\"}]}]}}";
        WseTestSupport.backend().overrides.put("/api/v1/get_conference", body);
        try {
            ConferenceActivity conference = open(2);
            TabLayout tabs = conference.findViewById(R.id.tabLayout);
            assertEquals("Venue", tabs.getTabAt(0).getText());
            assertEquals("About", tabs.getTabAt(1).getText());

            View venue = tab(conference, 0);
            assertEquals("Hall B", ((TextView) venue.findViewById(R.id.venue)).getText().toString());
            venue.findViewById(R.id.address).performClick();
            // The served lat and long strings appear in both the location and the query part, with
            // the venue name in parentheses and its space encoded as %20.
            assertEquals("geo:12.5,77.25?q=12.5,77.25(Hall%20B)",
                    shadowOf(conference).getNextStartedActivity().getDataString());

            View about = tab(conference, 1);
            assertEquals("Meet", ((TextView) about.findViewById(R.id.title)).getText().toString());
            ExpandableListView items = about.findViewById(R.id.aboutList);
            assertEquals(2, items.getExpandableListAdapter().getGroupCount());
            // Expanding group 1 puts its first child after both group rows: group 0 at index 0,
            // group 1 at index 1, the child at index 2.
            items.expandGroup(1);
            WseTestSupport.idle(300);
            View child = items.getChildAt(2);
            assertEquals("Founders", ((TextView) child.findViewById(R.id.itemSubMenu)).getText().toString());
            // The child rows of an about item show their text with the bullet view hidden.
            assertEquals(View.GONE, child.findViewById(R.id.bullet).getVisibility());
        } finally {
            WseTestSupport.backend().overrides.remove("/api/v1/get_conference");
        }
    }

    @Test
    public void aListPageServedFirstFillsAndAVenueWithoutCoordinatesAddsNoTab() throws Exception {
        // The relative path resolves against the working directory, so the stub data file must be
        // reachable from where the tests run.
        String file = new String(Files.readAllBytes(new File("stubs/backend/data/api/v1/get_conference.json").toPath()), "UTF-8");
        JsonArray pages = JsonParser.parseString(file).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("pages");
        // Each listed id is served on its own, followed by a venue page with empty coordinates;
        // one tab is expected, so the list page comes first and the venue adds none.
        for (int id : new int[]{2, 3, 4, 5, 7}) {
            JsonArray served = new JsonArray();
            for (JsonElement page : pages) {
                if (page.getAsJsonObject().get("id").getAsInt() == id) {
                    served.add(page);
                }
            }
            // Gson's parser accepts the single quotes here; the empty lat and long strings are
            // what keep this venue out of the tabs.
            served.add(JsonParser.parseString("{'id':8,'title':'Venue','venue':'Hall B','address':'21 Quay Street','lat':'','long':''}"));
            WseTestSupport.backend().overrides.put("/api/v1/get_conference", "{\"data\":{\"pages\":" + served + "}}");
            try {
                ConferenceActivity conference = open(1);
                assertEquals(1, ((TabLayout) conference.findViewById(R.id.tabLayout)).getTabCount());
                RecyclerView list = WseTestSupport.firstList(tab(conference, 0));
                // The message names the id, so a failure shows which served page left its list
                // empty.
                assertTrue("page " + id, list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            } finally {
                WseTestSupport.backend().overrides.remove("/api/v1/get_conference");
            }
        }
    }
}

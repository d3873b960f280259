/*
 * Opens the campaigns grid through the fourth row of the home screen's drawer menu, then checks
 * the grid, the detail screen and the external campaign page against the test backend. Some tests
 * replace the list endpoint's reply through backend().overrides and remove it again in finally, so
 * an override can't leak into later tests; one test cuts the network with setConnected. The
 * helpers at the end tap a row with real touch events through the list and search the visible view
 * tree for a text.
 */
package com.dev.wse.campaign;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dev.wse.R;
import com.dev.wse.home.HomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dev.wse.WseTestSupport.backend;
import static com.dev.wse.WseTestSupport.follow;
import static com.dev.wse.WseTestSupport.idle;
import static com.dev.wse.WseTestSupport.launch;
import static com.dev.wse.WseTestSupport.leaveBeforeAnswer;
import static com.dev.wse.WseTestSupport.setConnected;
import static com.dev.wse.WseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CampaignActivityTest {

    @Test
    public void gridListsCampaignsAndATapOpensItsDetailAndPage() {
        CampaignActivity campaigns = openCampaignsFromDrawer();
        RecyclerView grid = campaigns.findViewById(R.id.campaignList);
        // The default reply has five campaigns; position 1 must also be bound before its row is
        // read and tapped.
        waitUntil(() -> grid.getAdapter().getItemCount() == 5 && grid.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Clean Water for Schools", text(grid.findViewHolderForAdapterPosition(0).itemView, R.id.campaignName));
        assertEquals("Code for Girls", text(grid.findViewHolderForAdapterPosition(1).itemView, R.id.campaignName));

        // The tap goes through the list's own touch handling, not performClick on the row, so
        // touch listeners on the list see it.
        tap(grid, grid.findViewHolderForAdapterPosition(1).itemView);
        CampaignDetailActivity detail = follow(campaigns, CampaignDetailActivity.class);
        // The detail screen shows the tapped campaign's name, searched for anywhere in its window.
        assertEquals("Code for Girls", text(detail.getWindow().getDecorView(), R.id.campaignName));
        RecyclerView rows = detail.findViewById(R.id.infoViewList);
        // The detail reply gives this campaign three info rows, the first titled Goal.
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 3);
        assertEquals("Goal", text(rows.getChildAt(0), R.id.detailTitle));
        assertEquals("Teach coding to a thousand girls aged 10 to 16.", text(rows.getChildAt(0), R.id.detailDescription));
        ImageView cover = detail.findViewById(R.id.coverImage);
        // The cover image loads asynchronously, so it is polled rather than checked at once.
        waitUntil(() -> cover.getDrawable() != null);

        // Participate opens the campaign's web page as an ACTION_VIEW intent instead of another
        // screen of the app; the data string ends in the campaign id 102.
        detail.findViewById(R.id.participate).performClick();
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.campaigns.example/campaigns/102", page.getDataString());
    }

    @Test
    public void emptyListShowsNoCampaignsAndRetryLoadsTheList() {
        // An empty data array is a successful load with zero items, which must show the empty
        // message and a retry button.
        backend().overrides.put("/campaign/get_wse_campaign.json", "{\"data\":[]}");
        try {
            CampaignActivity campaigns = openCampaignsFromDrawer();
            RecyclerView grid = campaigns.findViewById(R.id.campaignList);
            View root = campaigns.getWindow().getDecorView();
            waitUntil(() -> findText(root, "No campaigns!") != null);
            assertEquals(0, grid.getAdapter().getItemCount());
            View retry = findText(root, "RETRY");
            assertNotNull(retry);
            // Removed before the click so the retry gets the normal five-item reply.
            backend().overrides.remove("/campaign/get_wse_campaign.json");
            retry.performClick();
            waitUntil(() -> grid.getAdapter().getItemCount() == 5);
        } finally {
            // Removed again in case an assertion failed before the removal above.
            backend().overrides.remove("/campaign/get_wse_campaign.json");
        }
    }

    @Test
    public void aCampaignWithoutAPictureShowsThePlaceholderAfterRecycling() {
        // Builds fifteen campaigns with ids 101 to 115 sharing one image, except campaign 14,
        // which has no image key: i = 14 gives {"id":"114","name":"Campaign 14"}.
        StringBuilder list = new StringBuilder("{\"data\":[");
        for (int i = 1; i <= 15; i++) {
            list.append(i > 1 ? "," : "").append("{\"id\":\"").append(100 + i).append("\",\"name\":\"Campaign ").append(i)
                    .append(i == 14 ? "\"}" : "\",\"image\":\"{base}images/photo1.png\"}");
        }
        backend().overrides.put("/campaign/get_wse_campaign.json", list + "]}");
        try {
            RecyclerView grid = openCampaignsFromDrawer().findViewById(R.id.campaignList);
            // Waiting for position 0's picture shows that images load at all before the list is
            // scrolled.
            waitUntil(() -> grid.getAdapter().getItemCount() == 15 && picture(grid, 0) != null);
            // Scrolls 50 px per poll until position 13 is bound; because the list must be scrolled
            // to reach it, its row reuses a view that already held a picture.
            waitUntil(() -> {
                grid.scrollBy(0, 50);
                return grid.findViewHolderForAdapterPosition(13) != null;
            });
            // Gives any late image load a second to land before the check.
            idle(1000);
            // The row of campaign 14 must not keep the picture of the row its view showed before.
            assertNull(picture(grid, 13));
        } finally {
            backend().overrides.remove("/campaign/get_wse_campaign.json");
        }
    }

    @Test
    public void offlineTheLoadingRowOpensNothingAndAFailedListOffersRetry() {
        // Offline before launch, so the first load fails with the no-connection message while a
        // row sits at position 0.
        setConnected(false);
        CampaignActivity campaigns = openCampaignsFromDrawer();
        RecyclerView grid = campaigns.findViewById(R.id.campaignList);
        View root = campaigns.getWindow().getDecorView();
        waitUntil(() -> findText(root, "No Internet Connection!") != null && grid.findViewHolderForAdapterPosition(0) != null);
        // A tap on that row while offline must start no activity.
        tap(grid, grid.findViewHolderForAdapterPosition(0).itemView);
        idle(300);
        assertNull(shadowOf(campaigns).getNextStartedActivity());

        setConnected(true);
        // Back online, the retry reaches the backend, but this body can't be parsed, which must
        // show the generic error and another retry.
        backend().overrides.put("/campaign/get_wse_campaign.json", "not json");
        try {
            findText(root, "RETRY").performClick();
            waitUntil(() -> findText(root, "Something went wrong!") != null);
            backend().overrides.remove("/campaign/get_wse_campaign.json");
            // With the override gone, the second retry loads the normal five campaigns.
            findText(root, "RETRY").performClick();
            waitUntil(() -> grid.getAdapter().getItemCount() == 5);
        } finally {
            backend().overrides.remove("/campaign/get_wse_campaign.json");
        }
    }

    @Test
    public void aDetailThatArrivesAfterLeavingIsDropped() {
        // The campaign id and name the detail screen is opened with.
        Intent intent = new Intent().putExtra("campaignId", "102").putExtra("campaignName", "Code for Girls");
        CampaignDetailActivity detail = leaveBeforeAnswer(CampaignDetailActivity.class, intent);
        // A null adapter shows that the reply arriving after destroy was not bound.
        assertNull(((RecyclerView) detail.findViewById(R.id.infoViewList)).getAdapter());
    }

    /**
     * Gives null when the position isn't bound, its row has no image view, or the image view has
     * no drawable.
     */
    private static Drawable picture(RecyclerView grid, int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        ImageView image = holder == null ? null : holder.itemView.findViewById(R.id.campaignImage);
        return image == null ? null : image.getDrawable();
    }

    private static CampaignActivity openCampaignsFromDrawer() {
        HomeScreenActivity home = launch(HomeScreenActivity.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened without animation, then polled until the layout reports it open.
        drawer.openDrawer(GravityCompat.START, false);
        waitUntil(() -> drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView menu = home.findViewById(R.id.menuBarView);
        // Scrolls the menu so row 3 is bound before it is clicked; that row opens the campaigns
        // screen.
        menu.scrollToPosition(3);
        waitUntil(() -> menu.findViewHolderForAdapterPosition(3) != null);
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Asserts that the started activity is CampaignActivity and builds it from the intent that
        // was sent.
        return follow(home, CampaignActivity.class);
    }

    /** A finger down and up on the middle of the row. */
    private static void tap(RecyclerView list, View row) {
        // getLeft and getTop are relative to the list, which is the coordinate space the list's
        // touch events use.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, short and still enough for a
        // gesture detector to see a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(View parent, int id) {
        // Throws if the id is missing or doesn't name a TextView, which fails the test.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View findText(View view, String text) {
        // isShown also requires every ancestor to be visible, so hidden messages don't match;
        // contentEquals compares the text without converting it to a String.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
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

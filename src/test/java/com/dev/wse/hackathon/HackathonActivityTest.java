/*
 * Opens the hackathon screen from its home tile and checks the served About page. It waits for the
 * pager's first page view, then checks the page count and title, the description text, and one
 * circle per sector. Each circle has a label and a GradientDrawable fill colour.
 */
package com.dev.wse.hackathon;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dev.wse.R;
import com.dev.wse.WseTestSupport;
import com.dev.wse.home.HomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HackathonActivityTest {

    @Test
    public void hackathonShowsServedDescriptionAndOneColouredCirclePerSector() {
        HomeScreenActivity home = WseTestSupport.launch(HomeScreenActivity.class);
        home.findViewById(R.id.wseHackathon).performClick();
        HackathonActivity hackathon = WseTestSupport.follow(home, HackathonActivity.class);

        final ViewPager pager = hackathon.findViewById(R.id.hackathonPager);
        // Page 0's view exists only once its fragment has been created, so the wait covers both
        // the adapter and that view.
        WseTestSupport.waitUntil(() -> pager.getAdapter() != null
                && ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("About", pager.getAdapter().getPageTitle(0));

        android.view.View about = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        String description = ((TextView) about.findViewById(R.id.description)).getText().toString();
        assertTrue(description, description.contains("A 36-hour hackathon where teams build working prototypes"));

        RecyclerView circles = about.findViewById(R.id.industriesViewList);
        // The first label keeps its line breaks around the ampersand exactly as it is displayed.
        String[] texts = {"Health \n&\n Care", "FinTech", "Energy", "Smart Cities"};
        String[] colours = {"#E53935", "#1E88E5", "#43A047", "#FB8C00"};
        assertEquals(texts.length, circles.getAdapter().getItemCount());
        for (int i = 0; i < texts.length; i++) {
            // Each row is scrolled to and given time to bind, since an unbound position has no
            // ViewHolder.
            circles.scrollToPosition(i);
            WseTestSupport.idle(100);
            android.view.View row = circles.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(texts[i], ((TextView) row.findViewById(R.id.industryType)).getText().toString());
            GradientDrawable circle = (GradientDrawable) row.findViewById(R.id.circularLayout).getBackground();
            // getColor returns a ColorStateList, and its default colour is compared with the
            // parsed hex value.
            assertEquals(Color.parseColor(colours[i]), circle.getColor().getDefaultColor());
        }
    }
}

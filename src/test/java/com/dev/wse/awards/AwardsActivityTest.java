/*
 * Reaches the awards screen through the home screen's award button and checks the three pager tabs
 * built from the backend reply: the about text, the expandable categories with their bullet
 * children, and the sponsor list. A second test checks that a reply arriving after the activity is
 * destroyed leaves the pager without an adapter.
 */
package com.dev.wse.awards;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dev.wse.R;
import com.dev.wse.WseTestSupport;
import com.dev.wse.home.HomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AwardsActivityTest {

    @Test
    public void awardTabsShowAboutCategoryBulletsAndSponsorNames() {
        HomeScreenActivity home = WseTestSupport.launch(HomeScreenActivity.class);
        home.findViewById(R.id.wseAward).performClick();
        AwardsActivity awards = WseTestSupport.follow(home, AwardsActivity.class);

        final ViewPager pager = awards.findViewById(R.id.awardsPager);
        // The adapter appears only once the reply arrives, and the assertions read views straight
        // from the fragments, so this waits until the third tab's fragment has its view.
        WseTestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3
                && ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView() != null);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals("About", adapter.getPageTitle(0));
        assertEquals("Categories", adapter.getPageTitle(1));
        assertEquals("Sponsors", adapter.getPageTitle(2));
        assertTrue(adapter.getItem(0) instanceof AboutAwardsFragment);

        String about = ((TextView) adapter.getItem(0).getView().findViewById(R.id.description)).getText().toString();
        assertTrue(about, about.contains("The awards honour the teams"));

        pager.setCurrentItem(1);
        WseTestSupport.idle(200);
        ExpandableListView categories = adapter.getItem(1).getView().findViewById(R.id.categoriesList);
        // The reply holds two categories.
        assertEquals(2, categories.getExpandableListAdapter().getGroupCount());
        // A click on position 0 of the collapsed list toggles the first group open.
        categories.performItemClick(categories.getChildAt(0), 0, categories.getItemIdAtPosition(0));
        WseTestSupport.idle(200);
        assertTrue(categories.isGroupExpanded(0));
        // With group 0 open, the list shows its header, its three bullets and the second group's
        // header, which makes five rows; rows 1 and 3 are therefore the first and third bullets.
        assertEquals(2 + 3, categories.getChildCount());
        assertEquals("Founded within the last three years",
                ((TextView) categories.getChildAt(1).findViewById(R.id.itemSubMenu)).getText().toString());
        assertEquals("Has a sustainable business model",
                ((TextView) categories.getChildAt(3).findViewById(R.id.itemSubMenu)).getText().toString());

        pager.setCurrentItem(2);
        WseTestSupport.idle(200);
        RecyclerView sponsors = adapter.getItem(2).getView().findViewById(R.id.sponsorsList);
        // All three sponsor rows fit on screen, so each child index equals its adapter position.
        assertEquals(3, sponsors.getChildCount());
        String[] names = {"Northwind Labs", "Bluepeak Capital", "Orbit Media"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) sponsors.getChildAt(i).findViewById(R.id.sponsorName)).getText().toString());
        }
    }

    @Test
    public void anAnswerThatArrivesAfterLeavingBuildsNoTabs() {
        AwardsActivity awards = WseTestSupport.leaveBeforeAnswer(AwardsActivity.class, new Intent());
        // A null adapter shows that the late reply was dropped rather than used to build tabs.
        assertNull(((ViewPager) awards.findViewById(R.id.awardsPager)).getAdapter());
    }
}

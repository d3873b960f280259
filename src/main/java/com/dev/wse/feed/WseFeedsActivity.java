/*
 * Hosts the newsfeed: two tabs, Activity and News, in a ViewPager under a TabLayout, plus a
 * floating menu of three buttons. onCreate binds the views, sets the toolbar as the action bar
 * with an up arrow, and then calls onInit. onInit fills the pager, links the tabs and prepares the
 * menu. The activity is the click listener for the three buttons and, by view id, starts
 * ExhibitActivity, SponsersActivity or TicketsActivity. Back closes an open menu first and leaves
 * the screen only when the menu is already closed; the up arrow takes the same path.
 */
package com.dev.wse.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.wse.R;
import com.dev.wse.exhibit.ExhibitActivity;
import com.dev.wse.sponsers.SponsersActivity;
import com.dev.wse.tickets.TicketsActivity;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.List;

public class WseFeedsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.btnEXHIBIT)
    FloatingActionButton btnEXHIBIT;
    @BindView(R.id.btnSPONSOR)
    FloatingActionButton btnSPONSOR;
    @BindView(R.id.btnTICKET)
    FloatingActionButton btnTICKET;
    @BindView(R.id.menu)
    FloatingActionMenu menu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wse_feeds);
        // Binding needs the layout set just above, and every view used later comes from here.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("NEWSFEED");
        // Runs after binding, since it uses the pager, tabs and menu fields.
        onInit();
    }

    private void onInit() {
        setupViewPager(pager);
        // Linked after the adapter is set, so the tabs are made from its page titles.
        tabLayout.setupWithViewPager(pager);
        menu.setIconAnimated(false);
        prepareFloatMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes through onBackPressed so that an open menu is closed instead of leaving the
                // screen.
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void setupViewPager(ViewPager viewPager) {
        // Fragment order sets tab order: position 0 is Activity and position 1 is News.
        FeedsPagerAdapter adapter = new FeedsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ActivitiesFragment(), "Activity");
        adapter.addFragment(new NewsFragment(), "News");
        viewPager.setAdapter(adapter);
    }




    /**
     * Keeps fragments and titles in two lists of the same length, paired by index. addFragment is
     * the only way to add to both.
     */
    private static class FeedsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public FeedsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances made in setupViewPager rather than building new ones.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void prepareFloatMenu() {
        // A touch outside the open menu closes it.
        menu.setClosedOnTouchOutside(true);
        btnEXHIBIT.setColorNormal(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        btnEXHIBIT.setColorPressed(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        btnEXHIBIT.setColorRipple(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        // All three buttons use one colour for every state and send their clicks to onClick below.
        btnEXHIBIT.setOnClickListener(this);

        btnSPONSOR.setColorNormal(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        btnSPONSOR.setColorPressed(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        btnSPONSOR.setColorRipple(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        btnSPONSOR.setOnClickListener(this);

        btnTICKET.setColorNormal(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        btnTICKET.setColorPressed(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        btnTICKET.setColorRipple(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        btnTICKET.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three buttons are ignored.
        switch (view.getId()) {
            case R.id.btnEXHIBIT:
                startActivity(new Intent(this, ExhibitActivity.class));
                break;

            case R.id.btnSPONSOR:
                startActivity(new Intent(this, SponsersActivity.class));
                break;

            case R.id.btnTICKET:
                startActivity(new Intent(this, TicketsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open menu is closed and the screen stays.
        if (menu.isOpened()) {
            menu.close(false);
        } else {
            super.onBackPressed();
        }
    }
}

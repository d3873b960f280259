/*
 * Builds the hackathon screen: onCreate inflates and binds the layout, and onInit sets up the
 * toolbar, floating menu and collapsing title before starting the request. The request runs on a
 * new thread and its observer on the main thread. There onNext stores the pages in the static list
 * before creating fragments that read it by index, so the list is filled before any page builds
 * its view. onDestroy cancels a request still running, and back first closes an open floating
 * menu.
 */
package com.dev.wse.hackathon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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
import com.dev.wse.hackathon.model.HackathonDataModel;
import com.dev.wse.retroRx.WseRetroRxService;
import com.dev.wse.sponsers.SponsersActivity;
import com.dev.wse.tickets.TicketsActivity;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hackathon screen. It loads the hackathon pages once on creation and adds one
 * HackathonPageFragment tab per page, published through the static pages list.
 */
public class HackathonActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.aBar)
    AppBarLayout aBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.menu)
    FloatingActionMenu menu;
    /**
     * Set by getHackathonData and cancelled in onDestroy.
     */
    private Subscription subscription;
    @BindView(R.id.btnEXHIBIT)
    FloatingActionButton btnEXHIBIT;
    @BindView(R.id.btnSPONSOR)
    FloatingActionButton btnSPONSOR;
    @BindView(R.id.btnTICKET)
    FloatingActionButton btnTICKET;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.hackathonPager)
    ViewPager hackathonPager;

    /**
     * HackathonPageFragment reads one entry of this list by its position argument. The list is
     * replaced whole when data arrives, and being static it outlives this activity instance.
     */
    public static List<HackathonDataModel.Data.Page> pages = new ArrayList<HackathonDataModel.Data.Page>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hackathon);
        // Must follow setContentView, because binding looks up the annotated views in the inflated
        // layout, and onInit uses them right after.
        ButterKnife.bind(this);
        onInit();
    }

    private void onInit() {
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Leaves the action bar title empty; the collapsing toolbar shows its own title instead.
        this.setTitle("");
        menu.setIconAnimated(false);
        prepareFloatMenu();
        initCollapsingToolbar();
        getHackathonData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here. It goes through onBackPressed, so an open floating
        // menu closes before the screen does; other items go to the superclass.
        boolean isHandled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    private void initCollapsingToolbar() {
        // The expanded bar starts with a blank title; the listener below shows the real title only
        // when the bar is fully collapsed.
        collapsingToolbar.setTitle(" ");
        aBar.setExpanded(true);
        aBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first callback and then cached; -1 marks
                // it as not yet read.
                if (scrollRange == -1)
                    scrollRange = appBarLayout.getTotalScrollRange();
                // verticalOffset runs from 0 when expanded down to minus the scroll range. With a
                // range of 300, an offset of -300 sums to 0 (fully collapsed) and the title
                // appears. Any later offset blanks it, and isShow stops that reset from repeating
                // on every scroll step.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.wseHackathon));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    private void getHackathonData() {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        // The user may dismiss the dialog, so each callback checks isShowing before dismissing it.
        pd.setCancelable(true);
        pd.show();
        // The network call runs on a new thread, and results are delivered on the main thread,
        // where the views are touched.
        subscription = WseRetroRxService.getInstance().getHackathonData().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HackathonDataModel>() {
            @Override
            public void onCompleted() {
                if (pd.isShowing())
                    pd.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                if (pd.isShowing())
                    pd.dismiss();
            }

            @Override
            public void onNext(HackathonDataModel data) {
                // Tabs are built only when at least one page arrives; otherwise the pager gets no
                // adapter.
                if (data != null && data.getData().getPages().size() > 0) {
                    pages = data.getData().getPages();
                    FeedsPagerAdapter adapter = new FeedsPagerAdapter(getSupportFragmentManager());
                    // Each fragment is given only its index and reads its page from the list
                    // assigned just above. The tab title comes from the page.
                    for (int i = 0; i < pages.size(); i++) {
                        adapter.addFragment(HackathonPageFragment.newInstance(i), pages.get(i).getTitle());
                    }
                    hackathonPager.setAdapter(adapter);
                    // Keeps every page alive off screen. For example, four pages give a limit of
                    // four, so swiping never rebuilds a tab.
                    hackathonPager.setOffscreenPageLimit(pages.size());
                    // Runs after setAdapter so the tabs take their titles from getPageTitle.
                    tabLayout.setupWithViewPager(hackathonPager);
                }
                if (pd.isShowing())
                    pd.dismiss();
            }
        });
    }

    private void prepareFloatMenu() {
        // All three buttons get the same dark colour for the normal, pressed and ripple states.
        // They share this activity as their listener, and onClick tells them apart by id.
        menu.setClosedOnTouchOutside(true);
        btnEXHIBIT.setColorNormal(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        btnEXHIBIT.setColorPressed(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        btnEXHIBIT.setColorRipple(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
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
        switch (view.getId()) {
            case R.id.btnEXHIBIT:
                startActivity(new Intent(HackathonActivity.this, ExhibitActivity.class));
                break;
            case R.id.btnSPONSOR:
                startActivity(new Intent(HackathonActivity.this, SponsersActivity.class));
                break;
            case R.id.btnTICKET:
                startActivity(new Intent(HackathonActivity.this, TicketsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops delivery, so the observer no longer runs for this destroyed
        // activity.
        if (subscription != null)
            subscription.unsubscribe();
    }

    @Override
    public void onBackPressed() {
        // close(false) shuts the menu without animation; the screen closes only when the menu is
        // already shut.
        if (menu.isOpened())
            menu.close(false);
        else
            super.onBackPressed();
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment keeps in step, so index i
     * of one matches index i of the other.
     */
    private static class FeedsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        FeedsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}

/*
 * Shows the awards screen. onCreate binds the views, then onInit sets up the toolbar, floating
 * menu and collapsing header before fetching awards data through WseRetroRxService. The response
 * arrives on the main thread, where each known page becomes a tab fragment in a FeedsPagerAdapter
 * and its data is stored in public static fields. A progress dialog covers the request and is
 * dismissed in every callback. The floating menu's three buttons open the exhibit, sponsor and
 * ticket screens, back closes an open menu first, and onDestroy unsubscribes the request.
 */
package com.dev.wse.awards;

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
import com.dev.wse.awards.model.AwardsDataModel;
import com.dev.wse.exhibit.ExhibitActivity;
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

public class AwardsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.aBar)
    AppBarLayout aBar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.awardsPager)
    ViewPager awardsPager;

    /**
     * descriptionAbout and the three lists below are set in onNext from the pages with id 1
     * (description and items), 2 and 3. Being public static, they can be read without a reference
     * to this activity, and they keep the last loaded values after it is gone.
     */
    public static String descriptionAbout;
    public static List<AwardsDataModel.Data.Page.Item> dataAbout = new ArrayList<>();
    public static List<AwardsDataModel.Data.Page.Item> dataCategories = new ArrayList<>();
    public static List<AwardsDataModel.Data.Page.Item> dataSponsers = new ArrayList<>();

    @BindView(R.id.btnTICKET)
    FloatingActionButton btnTICKET;
    @BindView(R.id.btnSPONSOR)
    FloatingActionButton btnSPONSOR;
    @BindView(R.id.btnEXHIBIT)
    FloatingActionButton btnEXHIBIT;
    @BindView(R.id.menu)
    FloatingActionMenu menu;
    /**
     * Held so onDestroy can cancel the request; without that, onNext could run against the views
     * of a destroyed activity.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awards);

        ButterKnife.bind(this);
        onInit();
    }

    private void onInit() {
        // setSupportActionBar must come before getSupportActionBar, which returns null until then;
        // the data request is started last, after the menu and header are configured.
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is a single space, so the bar shows no text; the collapsing listener below
        // swaps in the award title.
        setTitle(" ");
        menu.setIconAnimated(false);
        prepareFloatMenu();
        initCollapsingToolbar();
        getAwardsData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, so an open floating menu is closed first
            // instead of leaving the screen.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void initCollapsingToolbar() {
        collapsingToolbar.setTitle(" ");
        aBar.setExpanded(true);
        // Shows the award title only when the header is fully collapsed, and blanks it again once
        // it starts to expand.
        aBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int scrollRange = -1;
            boolean isShow = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Cached on the first callback; -1 marks it as not yet read.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 (expanded) down to minus the total scroll range, so
                // the sum is 0 only when fully collapsed. With a range of 300, an offset of -300
                // gives 0 and sets the title, while -120 gives 180 and clears the title if it was
                // showing.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.wseAward));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    private void getAwardsData() {

        // Cancelable, so the user can dismiss it while the request keeps running; each callback
        // checks isShowing before dismissing.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        pd.setCancelable(true);
        pd.show();

        // The request runs on a new thread, and results are delivered on the main thread, where
        // the views can be touched.
        subscription = WseRetroRxService.getInstance().getAwardsData().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AwardsDataModel>() {
                    @Override
                    public void onCompleted() {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the trace is printed and only the dialog is dismissed; no
                        // tabs are created.
                        e.printStackTrace();
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onNext(AwardsDataModel awardsDataModel) {
                        // Nothing is built when the response is null or has no pages. A page
                        // becomes a tab only if its id is 1, 2 or 3, so pages with other ids are
                        // skipped, and tabs follow the response order.
                        if (awardsDataModel != null && awardsDataModel.getData().getPages().size() > 0) {
                            FeedsPagerAdapter adapter = new FeedsPagerAdapter(getSupportFragmentManager());
                            for (int i = 0; i < awardsDataModel.getData().getPages().size(); i++) {
                                int tabId = awardsDataModel.getData().getPages().get(i).getId();
                                String tabTitle = awardsDataModel.getData().getPages().get(i).getTitle();
                                // Each known id picks the fragment type and the static field that
                                // receives the page's data; for example, id 2 adds a
                                // CategoriesAwardsFragment and stores its items in dataCategories.
                                if (tabId == 1) {
                                    adapter.addFragment(new AboutAwardsFragment(), tabTitle);
                                    descriptionAbout = awardsDataModel.getData().getPages().get(i).getDescription();
                                    dataAbout = awardsDataModel.getData().getPages().get(i).getItems();
                                }
                                if (tabId == 2) {
                                    adapter.addFragment(new CategoriesAwardsFragment(), tabTitle);
                                    dataCategories = awardsDataModel.getData().getPages().get(i).getItems();
                                }
                                if (tabId == 3) {
                                    adapter.addFragment(new SponsorsAwardsFragment(), tabTitle);
                                    dataSponsers = awardsDataModel.getData().getPages().get(i).getItems();
                                }
                            }
                            // All static fields for the known pages are assigned above, before the
                            // adapter is attached.
                            awardsPager.setAdapter(adapter);
                            // The limit equals the number of pages (3 pages give 3), so every
                            // tab's fragment stays alive while swiping between them.
                            awardsPager.setOffscreenPageLimit(awardsDataModel.getData().getPages().size());
                            // Tab labels come from the adapter's getPageTitle.
                            tabLayout.setupWithViewPager(awardsPager);
                        }
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
    }

    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so index i
     * gives the fragment and title of the same tab.
     */
    private static class FeedsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        FeedsPagerAdapter(FragmentManager fm) {
            super(fm);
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

    private void prepareFloatMenu() {
        // Touching outside closes the menu. All three buttons use colorPrimaryDark for their
        // normal, pressed and ripple states and share this activity as click listener.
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
    public void onClick(View v) {
        // Each button opens its own screen on top of this one; this activity is not finished.
        switch (v.getId()) {
            case R.id.btnEXHIBIT:
                startActivity(new Intent(AwardsActivity.this, ExhibitActivity.class));
                break;
            case R.id.btnSPONSOR:
                startActivity(new Intent(AwardsActivity.this, SponsersActivity.class));
                break;
            case R.id.btnTICKET:
                startActivity(new Intent(AwardsActivity.this, TicketsActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscription stays null only if onInit never reached getAwardsData.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        // An open floating menu takes the back press and is closed; only when the menu is closed
        // does back leave the screen.
        if (menu.isOpened()) {
            menu.close(false);
        } else {
            super.onBackPressed();
        }
    }
}

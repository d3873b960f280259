/*
 * Shows the expo screen: a collapsing toolbar, a floating action menu that opens the exhibit,
 * sponsor and ticket screens, and a tabbed pager whose tabs come from a network request. onCreate
 * binds the views and calls onInit, which sets up the toolbar and menu and then calls getExpoData.
 * Its observer builds one fragment for each recognised page id and copies each page's items,
 * descriptions and other values into public static fields. Those static fields are shared with the
 * rest of the program and outlive the activity, so a later instance starts with the previous
 * response's values until its own response arrives. onDestroy cancels the pending request.
 */
package com.dev.wse.expo;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.wse.R;
import com.dev.wse.exhibit.ExhibitActivity;
import com.dev.wse.expo.model.ExpoDataModel;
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

public class ExpoActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.aBar)
    AppBarLayout aBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.menu)
    FloatingActionMenu menu;
    /**
     * Holds the pending expo request so onDestroy can cancel it.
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
    @BindView(R.id.expoPager)
    ViewPager expoPager;

    /**
     * This activity writes the static fields below only in onNext, one group per page id. A field
     * whose page is missing from a response keeps its earlier value, which starts as null, 0.0 or
     * an empty list.
     */
    public static String descriptionAbout, venue, address;
    public static double latitude, longitude;
    public static List<ExpoDataModel.Data.Page.Item> dataExpoAbout = new ArrayList<ExpoDataModel.Data.Page.Item>();
    public static String descriptionAgenda;
    public static List<ExpoDataModel.Data.Page.Item> dataExpoAgenda = new ArrayList<ExpoDataModel.Data.Page.Item>();
    public static List<ExpoDataModel.Data.Page.Item> dataExpoSponsors = new ArrayList<ExpoDataModel.Data.Page.Item>();
    public static List<ExpoDataModel.Data.Page.Item> dataExpoSpeakers = new ArrayList<ExpoDataModel.Data.Page.Item>();
    public static List<ExpoDataModel.Data.Page.Item> dataExpoPartners = new ArrayList<ExpoDataModel.Data.Page.Item>();
    public static String descriptionWhyExhibit;
    public static List<ExpoDataModel.Data.Page.Item> dataExpoWhyExhibit = new ArrayList<ExpoDataModel.Data.Page.Item>();
    public static List<ExpoDataModel.Data.Page.Item> dataExpoPackages = new ArrayList<ExpoDataModel.Data.Page.Item>();
    public static List<ExpoDataModel.Data.Page.Item> dataExpoExhibitors = new ArrayList<ExpoDataModel.Data.Page.Item>();
    public static String floorPlanImageUrl;
    public static List<ExpoDataModel.Data.Page.Ticket> dataExpoTickets = new ArrayList<ExpoDataModel.Data.Page.Ticket>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expo);
        ButterKnife.bind(this);
        onInit();
    }

    private void onInit() {
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setTitle("");
        menu.setIconAnimated(false);
        prepareFloatMenu();
        initCollapsingToolbar();
        getExpoData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, so an open floating menu is closed before
            // the screen is left.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    //Initializing collapsingToolbarLayout - this is the implementation of the dynamically hiding title as the toolbar is scrolled
    private void initCollapsingToolbar() {
        // The title starts blank and only appears once the bar is fully collapsed.
        collapsingToolbar.setTitle(" ");
        aBar.setExpanded(true);
        aBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Tracks whether the expo title is currently shown, so the blank title is set only
            // once when the bar expands again.
            boolean isShow = false;
            // -1 marks the scroll range as not yet measured. It is read on the first callback and
            // then reused.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1)
                    scrollRange = appBarLayout.getTotalScrollRange();
                // verticalOffset runs from 0 when the bar is fully expanded to minus the total
                // range when it is fully collapsed, so the sum is 0 only when collapsed. With a
                // range of 300, an offset of -300 shows the title. An offset of -150 gives a sum
                // of 150 and, if the title was showing, blanks it.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.wseExpo));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    private void getExpoData() {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        // Being cancelable lets the user dismiss the dialog without stopping the request. The
        // observer still runs, which is why each dismiss is guarded by an isShowing check.
        pd.setCancelable(true);
        pd.show();
        // The request runs on a new thread and results arrive on the main thread, since onNext
        // touches the pager and tab views.
        subscription = WseRetroRxService.getInstance().getExpoData().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ExpoDataModel>() {
            @Override
            public void onCompleted() {
                if (pd.isShowing())
                    pd.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (pd.isShowing())
                    pd.dismiss();
                // On failure no adapter is set, so the pager stays empty and the static fields
                // keep whatever they held before.
                Toast.makeText(ExpoActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ExpoDataModel data) {
                // An empty page list leaves the pager without an adapter, and the dialog is still
                // dismissed below.
                if (data != null && data.getData().getPages().size() > 0) {
                    FeedsPagerAdapter adapter = new FeedsPagerAdapter(getSupportFragmentManager());
                    // Tabs appear in the order the pages arrive, not in id order, and an id
                    // outside 1 to 12 adds no tab and stores nothing. For example, pages with ids
                    // 3, 1 and 99 give two tabs, for ids 3 and 1 in that order.
                    for (int i = 0; i < data.getData().getPages().size(); i++) {
                        int tabId = data.getData().getPages().get(i).getId();
                        String tabTitle = data.getData().getPages().get(i).getTitle();
                        // Each id pairs a fragment type with the page fields it needs. Ids 1 to 11
                        // always add their fragment, and 11 stores no data.
                        if (tabId == 1) {
                            adapter.addFragment(new AboutExpoFragment(), tabTitle);
                            dataExpoAbout = data.getData().getPages().get(i).getItems();
                            descriptionAbout = data.getData().getPages().get(i).getDescription();
                        } else if (tabId == 2) {
                            adapter.addFragment(new AgendaExpoFragment(), tabTitle);
                            dataExpoAgenda = data.getData().getPages().get(i).getItems();
                            descriptionAgenda = data.getData().getPages().get(i).getDescription();
                        } else if (tabId == 3) {
                            adapter.addFragment(new ExhibitorsExpoFragment(), tabTitle);
                            dataExpoExhibitors = data.getData().getPages().get(i).getItems();
                        } else if (tabId == 4) {
                            adapter.addFragment(new SponsorsExpoFragment(), tabTitle);
                            dataExpoSponsors = data.getData().getPages().get(i).getItems();
                        } else if (tabId == 5) {
                            adapter.addFragment(new SpeakersExpoFragment(), tabTitle);
                            dataExpoSpeakers = data.getData().getPages().get(i).getItems();
                        } else if (tabId == 6) {
                            adapter.addFragment(new PartnersExpoFragment(), tabTitle);
                            dataExpoPartners = data.getData().getPages().get(i).getItems();
                        } else if (tabId == 7) {
                            adapter.addFragment(new WhyExhibitExpoFragment(), tabTitle);
                            descriptionWhyExhibit = data.getData().getPages().get(i).getDescription();
                            dataExpoWhyExhibit = data.getData().getPages().get(i).getItems();
                        } else if (tabId == 8) {
                            adapter.addFragment(new FloorPlanExpoFragment(), tabTitle);
                            floorPlanImageUrl = data.getData().getPages().get(i).getImage();
                        } else if (tabId == 9) {
                            adapter.addFragment(new PackagesExpoFragment(), tabTitle);
                            dataExpoPackages = data.getData().getPages().get(i).getItems();
                        } else if (tabId == 10) {
                            adapter.addFragment(new BookTicketExpoFragment(), tabTitle);
                            dataExpoTickets = data.getData().getPages().get(i).getTickets();
                            System.out.println("a " + dataExpoTickets.size());
                        } else if (tabId == 11) {
                            adapter.addFragment(new ExhibitFormExpoFragment(), tabTitle);
                        } else if (tabId == 12) {
                            // Address and venue are stored even when the coordinates fail to parse
                            // and the tab is skipped.
                            address = data.getData().getPages().get(i).getAddress();
                            venue = data.getData().getPages().get(i).getVenue();
                            // Coordinates arrive as strings and are converted here. Without
                            // numeric ones the venue tab is not added.
                            try {
                                latitude = Double.parseDouble(data.getData().getPages().get(i).getLat());
                                // If only this parse fails, latitude has already been overwritten
                                // with the new value.
                                longitude = Double.parseDouble(data.getData().getPages().get(i).get_long());
                                adapter.addFragment(new VenueExpoFragment(), tabTitle);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    expoPager.setAdapter(adapter);
                    // The limit equals the page count, which is at least the number of tabs added,
                    // so every tab's fragment stays loaded while swiping.
                    expoPager.setOffscreenPageLimit(data.getData().getPages().size());
                    // Creates one tab per adapter page, each titled by getPageTitle.
                    tabLayout.setupWithViewPager(expoPager);
                }
                // The dialog is dismissed here as well as in onCompleted, and the isShowing check
                // stops the second call from acting.
                if (pd.isShowing())
                    pd.dismiss();
            }
        });
    }

    private void prepareFloatMenu() {
        // Tapping outside the open menu closes it.
        menu.setClosedOnTouchOutside(true);
        btnEXHIBIT.setColorNormal(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        btnEXHIBIT.setColorPressed(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        btnEXHIBIT.setColorRipple(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        // All three buttons share this activity as their listener, and onClick tells them apart by
        // view id.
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
                startActivity(new Intent(ExpoActivity.this, ExhibitActivity.class));
                break;
            case R.id.btnSPONSOR:
                startActivity(new Intent(ExpoActivity.this, SponsersActivity.class));
                break;
            case R.id.btnTICKET:
                startActivity(new Intent(ExpoActivity.this, TicketsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the observer from touching this activity's views or dialog after it is
        // destroyed.
        if (subscription != null)
            subscription.unsubscribe();
    }

    @Override
    public void onBackPressed() {
        // An open floating menu takes the first back press, and only a press with the menu closed
        // leaves the screen.
        if (menu.isOpened())
            menu.close(false);
        else
            super.onBackPressed();
    }

    /**
     * Holds the fragments and their titles in two parallel lists, so position n in both refers to
     * the same tab. addFragment is the only way to add to them, which keeps their sizes equal.
     */
    private static class FeedsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        FeedsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a position only when its manager holds no fragment for
            // it yet.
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
            // Titles are the page titles from the server, passed in through addFragment.
            return mFragmentTitleList.get(position);
        }
    }
}

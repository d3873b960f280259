/*
 * Fetches conference data once on creation and turns each returned page into a tab of a view
 * pager, choosing the fragment by the page's numeric id. Page content is copied into public static
 * fields that the tab fragments read when they fill their views, so those fields hold real data
 * only after the response arrives. A progress dialog covers the request, and the collapsing
 * toolbar shows the title only when it is fully collapsed. A floating action menu opens the
 * exhibit, sponsor and ticket screens, and the request subscription is cancelled in onDestroy.
 */
package com.dev.wse.conference;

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
import com.dev.wse.conference.model.ConferenceDataModel;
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

public class ConferenceActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.conferencePager)
    ViewPager conferencePager;
    /**
     * Shared state with the tab fragments: each response handled in onNext overwrites these, and
     * the fragments read them statically, so every fragment sees the latest response; the lists
     * start empty until then.
     */
    public static double latitude, longitude;
    public static String address, venue, descriptionAbout, titleAbout, descriptionHighLight, descriptionWhyAttend;
    public static List<ConferenceDataModel.Data.Page.SpeakersItem> dataExpoSpeakers = new ArrayList<>();
    public static List<ConferenceDataModel.Data.Page.SponsorsItem> dataExpoSponsors = new ArrayList<>();
    public static List<ConferenceDataModel.Data.Page.AboutItem> dataExpoAbout = new ArrayList<>();
    public static List<ConferenceDataModel.Data.Page.AgendaItem> dataExpoAgenda = new ArrayList<>();
    public static List<ConferenceDataModel.Data.Page.HighlightItem> dataExpoHighLight = new ArrayList<>();
    public static List<ConferenceDataModel.Data.Page.WhyAttendItem> dataExpoWhyAttend = new ArrayList<>();
    public static List<ConferenceDataModel.Data.Page.Ticket> dataConferenceTicket = new ArrayList<>();

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.aBar)
    AppBarLayout aBar;

    @BindView(R.id.btnEXHIBIT)
    FloatingActionButton btnEXHIBIT;
    @BindView(R.id.btnSPONSOR)
    FloatingActionButton btnSPONSOR;
    @BindView(R.id.btnTICKET)
    FloatingActionButton btnTICKET;
    @BindView(R.id.menu)
    FloatingActionMenu menu;
    /**
     * Kept so that onDestroy can cancel the request.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference);

        // Binding has to come before onInit, which uses the bound toolbar, menu, buttons and app
        // bar.
        ButterKnife.bind(this);
        onInit();
    }

    private void onInit() {
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(" ");
        menu.setIconAnimated(false);
        prepareFloatMenu();
        initCollapsingToolbar();
        getConferenceData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isOptionSelected;
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so with the floating menu open it
            // closes the menu instead of leaving.
            case android.R.id.home:
                onBackPressed();
                isOptionSelected = true;
                break;
            default:
                isOptionSelected = super.onOptionsItemSelected(item);
                break;
        }
        return isOptionSelected;
    }

    private void initCollapsingToolbar() {
        collapsingToolbar.setTitle(" ");
        aBar.setExpanded(true);

        aBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // scrollRange is read on the first callback, after the bar has been measured, and then
            // kept; isShow records whether the title is shown, so it is blanked once on expanding
            // rather than on every offset change.
            int scrollRange = -1;
            boolean isShow = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the range, so the sum is
                // zero only when fully collapsed: with a range of 300, an offset of -300 shows the
                // title, and a later offset such as -120 blanks it again.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(ConferenceActivity.this.getString(R.string.wseConference));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    private void getConferenceData() {

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        pd.setCancelable(true);
        pd.show();

        // The request runs on a new thread and its callbacks arrive on the main thread, since they
        // touch views and the dialog.
        subscription = WseRetroRxService.getInstance().getConferenceData().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConferenceDataModel>() {
                    @Override
                    public void onCompleted() {
                        // Each terminal path dismisses only if the dialog is still showing,
                        // because onNext may already have dismissed it or the user may have
                        // cancelled it.
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        Toast.makeText(ConferenceActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ConferenceDataModel data) {
                        // A null response, or one with no pages, leaves the pager without an
                        // adapter, and only the dialog is dismissed.
                        if (data != null && data.getData().getPages().size() > 0) {
                            FeedsPagerAdapter adapter = new FeedsPagerAdapter(getSupportFragmentManager());

                            // Each page adds at most one tab, in response order: ids 1 to 7 pick a
                            // fixed fragment and copy that page's fields into the static state, id
                            // 8 is handled below, and any other id is skipped. Because the statics
                            // are plain assignments, two pages with the same id both add tabs, but
                            // the later one's data replaces the earlier one's.
                            for (int i = 0; i < data.getData().getPages().size(); i++) {

                                // tabTitle becomes the tab label, while tabId decides both the
                                // fragment and which static fields are filled.
                                int tabId = data.getData().getPages().get(i).getId();
                                String tabTitle = data.getData().getPages().get(i).getTitle();

                                if (tabId == 1) {
                                    adapter.addFragment(new AboutConferenceFragment(), tabTitle);
                                    dataExpoAbout = data.getData().getPages().get(i).getAboutItems();
                                    titleAbout = data.getData().getPages().get(i).getMainTitle();
                                    descriptionAbout = data.getData().getPages().get(i).getDescription();
                                } else if (tabId == 2) {
                                    adapter.addFragment(new ConferenceHighlightFragment(), tabTitle);
                                    descriptionHighLight = data.getData().getPages().get(i).getDescription();
                                    dataExpoHighLight = data.getData().getPages().get(i).getHighlightItems();
                                } else if (tabId == 3) {
                                    adapter.addFragment(new ConferenceWhyAttendFragment(), tabTitle);
                                    dataExpoWhyAttend = data.getData().getPages().get(i).getWhyAttendItems();
                                    descriptionWhyAttend = data.getData().getPages().get(i).getDescription();
                                } else if (tabId == 4) {
                                    adapter.addFragment(new ConferenceSpeakersFragment(), tabTitle);
                                    dataExpoSpeakers = data.getData().getPages().get(i).getSpeakersItems();
                                } else if (tabId == 5) {
                                    adapter.addFragment(new SponsorsConferenceFragment(), tabTitle);
                                    dataExpoSponsors = data.getData().getPages().get(i).getSponsorsItems();
                                } else if (tabId == 6) {
                                    adapter.addFragment(new ConferenceAgendaFragment(), tabTitle);
                                    dataExpoAgenda = data.getData().getPages().get(i).getAgendaItems();
                                } else if (tabId == 7) {
                                    adapter.addFragment(new BookTicketConferenceFragment(), tabTitle);
                                    dataConferenceTicket = data.getData().getPages().get(i).getTickets();
                                } else if (tabId == 8) {
                                    address = data.getData().getPages().get(i).getAddress();
                                    venue = data.getData().getPages().get(i).getVenue();
                                    try {
                                        latitude = Double.parseDouble(data.getData().getPages().get(i).getLat());
                                        longitude = Double.parseDouble(data.getData().getPages().get(i).get_long());

                                        adapter.addFragment(new VenueConferenceFragment(), tabTitle);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                            }
                            // The adapter is attached only after every fragment is added, since
                            // its count and titles come from its lists.
                            conferencePager.setAdapter(adapter);
                            // An offscreen limit equal to the page count is at least the number of
                            // tabs, so every tab's fragment stays alive with its views filled
                            // while swiping.
                            conferencePager.setOffscreenPageLimit(data.getData().getPages().size());
                            // setupWithViewPager builds one tab per adapter page and labels it
                            // through getPageTitle.
                            tabLayout.setupWithViewPager(conferencePager);
                        }
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }

                    }
                });
    }

    /**
     * Holds fragments and titles in two parallel lists; addFragment appends to both, so the same
     * index gives a page and its title.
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

    /**
     * All three buttons get the same color in every state and share this activity as click
     * listener, and onClick tells them apart by view id.
     */
    private void prepareFloatMenu() {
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
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops onNext and onError from touching this activity's views and dialog
        // after it is destroyed; the null check covers a request that was never started.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open floating menu without animation, and only leaves the screen
        // when the menu is already closed.
        if (menu.isOpened()) {
            menu.close(false);
        } else {
            super.onBackPressed();
        }
    }
}

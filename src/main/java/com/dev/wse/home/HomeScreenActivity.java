/*
 * Runs the home screen: it binds the layout, sets up the drawer toggle, side menu, floating action
 * menu and a four-page header pager, then requests event data that fills four event buttons and
 * images. A Timer on its own thread posts the update runnable to a main-thread Handler, which
 * advances the pager and wraps after the last page. onDestroy cancels the timer, removes queued
 * posts and unsubscribes the request. A back press closes the drawer first, then the floating
 * menu, and only then asks whether to exit. Taps on the four event images and the three floating
 * buttons each start another activity.
 */
package com.dev.wse.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.wse.R;
import com.dev.wse.awards.AwardsActivity;
import com.dev.wse.conference.ConferenceActivity;
import com.dev.wse.exhibit.ExhibitActivity;
import com.dev.wse.expo.ExpoActivity;
import com.dev.wse.hackathon.HackathonActivity;
import com.dev.wse.home.adapters.SideMenuAdapter;
import com.dev.wse.home.model.HomeScreenDataResponseModel;
import com.dev.wse.home.model.NavigationDrawerModel;
import com.dev.wse.retroRx.WseRetroRxService;
import com.dev.wse.sponsers.SponsersActivity;
import com.dev.wse.tickets.TicketsActivity;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeScreenActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Header images in page order; NUM_PAGES has to match this array's length for the auto-swipe
     * to cover every page and wrap after the last one.
     */
    private static final Integer[] IMAGES = {R.mipmap.expo, R.mipmap.conference, R.mipmap.hackathon, R.mipmap.awards};

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.imagePager)
    ViewPager imagePager;

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    @BindView(R.id.wseExpo)
    AppCompatImageView wseExpo;

    @BindView(R.id.wseConference)
    AppCompatImageView wseConference;

    @BindView(R.id.wseHackathon)
    AppCompatImageView wseHackathon;

    @BindView(R.id.wseAward)
    AppCompatImageView wseAward;

    @BindView(R.id.btnWseExpo)
    AppCompatButton btnWseExpo;

    @BindView(R.id.btnWseConference)
    AppCompatButton btnWseConference;

    @BindView(R.id.btnWseHackathon)
    AppCompatButton btnWseHackathon;

    @BindView(R.id.btnWseAward)
    AppCompatButton btnWseAward;

    @BindView(R.id.menu)
    FloatingActionMenu menu;

    @BindView(R.id.btnEXHIBIT)
    FloatingActionButton btnEXHIBIT;

    @BindView(R.id.btnSPONSOR)
    FloatingActionButton btnSPONSOR;


    @BindView(R.id.btnTICKET)
    FloatingActionButton btnTICKET;

    @BindView(R.id.menuBarView)
    RecyclerView menuBarView;

    @BindView(R.id.name)
    AppCompatTextView name;

    @BindView(R.id.location)
    AppCompatTextView location;

    /**
     * Called by the generated binding when this image view is clicked, as are the other three
     * image handlers below.
     */
    @OnClick(R.id.wseExpo)
    void wseExpo() {
        startActivity(new Intent(this, ExpoActivity.class));
    }

    @OnClick(R.id.wseConference)
    void wseConference() {
        startActivity(new Intent(this, ConferenceActivity.class));
    }

    @OnClick(R.id.wseHackathon)
    void wseHackathon() {
        startActivity(new Intent(this, HackathonActivity.class));
    }

    @OnClick(R.id.wseAward)
    void wseAward() {
        startActivity(new Intent(this, AwardsActivity.class));
    }

    /**
     * Filled from IMAGES in onInit and passed to the header adapter.
     */
    private ArrayList<Integer> ImagesArray = new ArrayList<>();
    private List<NavigationDrawerModel> navigationDrawerModel = new ArrayList<>();

    /**
     * Created while the activity is being constructed on the main thread, so runnables posted to
     * it run there and can change views.
     */
    Handler handler = new Handler();

    /**
     * Shows currentPage and then increments it; once it reaches NUM_PAGES it starts again at 0.
     * With 4 pages it shows 0, 1, 2 and 3, leaves currentPage at 4, and the next run resets it so
     * the pager animates back to page 0.
     */
    Runnable update = new Runnable() {
        @Override
        public void run() {
            if (currentPage == NUM_PAGES) {
                currentPage = 0;
            }
            imagePager.setCurrentItem(currentPage++, true);
        }
    };
    Typeface type;
    /**
     * Index of the next page to show; update is the only code that reads or writes it.
     */
    int currentPage = 0;
    private Timer swipeTimer;
    /**
     * Held so onDestroy can unsubscribe from the events request.
     */
    private Subscription subscription;
    int NUM_PAGES = 4;

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // The string is in #AARRGGBB form: a partly transparent black behind the status bar, set
        // again on every user interaction.
        drawer.setStatusBarBackgroundColor(Color.parseColor("#A6000000"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        // Binding must come before any use of the annotated views, and setSupportActionBar must
        // come before the getSupportActionBar calls.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle("");
        // The toggle draws the drawer icon in the toolbar; syncState matches it to the drawer's
        // current state, and as a listener it follows later slides.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        menuBarView.setHasFixedSize(false);
        menuBarView.setLayoutManager(linearLayoutManager);
        // These steps all touch bound views, so they come after ButterKnife.bind; the events
        // request starts here and its reply later overwrites the four button titles.
        prepareNavigationMenu();
        prepareFloatMenu();
        onInit();
        getHomeScreenEventsData();
        menu.setIconAnimated(false);
        // One typeface loaded from the app's assets is shared by both text views and all four
        // buttons.
        type = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Regular.otf");
        name.setTypeface(type);
        location.setTypeface(type);
        btnWseExpo.setTypeface(type);
        btnWseConference.setTypeface(type);
        btnWseHackathon.setTypeface(type);
        btnWseAward.setTypeface(type);

        //Auto start of viewpager
        swipeTimer = new Timer();
        // First tick after 1500 ms, then one every 5000 ms. The TimerTask runs on the timer's own
        // thread, so it only posts update to the handler and never touches the pager itself.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 1500, 5000);

    }

    private void onInit() {
        // Runs once from onCreate; a second call would append the four images again.
        ImagesArray.addAll(Arrays.asList(IMAGES));
        imagePager.setAdapter(new HeaderAdapter(this, ImagesArray));
        //Set up the circle indicator
        indicator.setViewPager(imagePager);
        // Converts a radius of 5 density-independent units to pixels, e.g. a density of 2.0 gives
        // a 10-pixel radius.
        final float density = getResources().getDisplayMetrics().density;
        indicator.setRadius(5 * density);
        indicator.setFillColor(Color.WHITE);
        indicator.setStrokeColor(Color.WHITE);
    }


    private void prepareNavigationMenu() {
        // Drawer rows appear in insertion order: feeds, campaigns, tickets, contact.
        NavigationDrawerModel navigationDrawerModelFeeds = new NavigationDrawerModel("FEEDS", R.mipmap.icon_feed);
        navigationDrawerModel.add(navigationDrawerModelFeeds);
        NavigationDrawerModel navigationDrawerModelCampaigns = new NavigationDrawerModel("CAMPAIGNS", R.mipmap.icon_campiagns);
        navigationDrawerModel.add(navigationDrawerModelCampaigns);
        NavigationDrawerModel navigationDrawerModelTickets = new NavigationDrawerModel("TICKETS", R.mipmap.icon_tickets);
        navigationDrawerModel.add(navigationDrawerModelTickets);
        NavigationDrawerModel navigationDrawerModelContacts = new NavigationDrawerModel("CONTACT", R.mipmap.icon_contact);
        navigationDrawerModel.add(navigationDrawerModelContacts);
        menuBarView.setAdapter(new SideMenuAdapter(this, navigationDrawerModel));
    }

    @Override
    public void onBackPressed() {
        // Each press closes one layer, the open drawer first and then an open floating menu, and
        // the exit prompt appears only when both are closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (menu.isOpened()) {
            // false closes the floating menu without animation.
            menu.close(false);
        } else {
            backAlert();
        }
    }

    private void backAlert() {
        // The dialog is cancelable, so the back key dismisses it just as "No" does.
        AlertDialog.Builder backAlertBuilder = new AlertDialog.Builder(this);
        backAlertBuilder.setMessage("Do you want to exit?");
        backAlertBuilder.setCancelable(true);
        backAlertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // "Yes" dismisses the dialog, finishes this activity and then ends the whole
                // process, including any other activities still open.
                dialog.cancel();
                finish();
                System.exit(0);
            }
        });
        backAlertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog backAlertDialog = backAlertBuilder.create();
        backAlertDialog.show();
    }

    private void getHomeScreenEventsData() {
        // The request runs on a new thread and results arrive on the main thread, so onNext can
        // set view text and images directly.
        subscription = WseRetroRxService.getInstance().getEvents()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeScreenDataResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the buttons and images keep whatever they
                        // showed before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HomeScreenDataResponseModel data) {
                        try {
                            // Entries 0 to 3 map to expo, conference, hackathon and award in that
                            // order. A reply with fewer than four entries throws
                            // IndexOutOfBoundsException partway, and the catch prints it while the
                            // views already set stay set.
                            btnWseExpo.setText(data.getData().get(0).getTitle());
                            btnWseConference.setText(data.getData().get(1).getTitle());
                            btnWseHackathon.setText(data.getData().get(2).getTitle());
                            btnWseAward.setText(data.getData().get(3).getTitle());
                            // fit() waits until the image view has a size and scales the download
                            // to it; all four loads use the one Picasso instance returned for the
                            // expo view's context.
                            Picasso.with(wseExpo.getContext())
                                    .load(data.getData().get(0).getImageUrl())
                                    .fit()
                                    .into(wseExpo);
                            Picasso.with(wseExpo.getContext())
                                    .load(data.getData().get(1).getImageUrl())
                                    .fit()
                                    .into(wseConference);
                            Picasso.with(wseExpo.getContext())
                                    .load(data.getData().get(2).getImageUrl())
                                    .fit()
                                    .into(wseHackathon);
                            Picasso.with(wseExpo.getContext())
                                    .load(data.getData().get(3).getImageUrl())
                                    .fit()
                                    .into(wseAward);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer's thread, then drops any page change already queued on the handler and
        // an events reply still to come.
        swipeTimer.cancel();
        handler.removeCallbacks(update);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Does nothing when the drawer is already closed.
     */
    public void closeSideBar() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    private void prepareFloatMenu() {
        // Tapping outside closes an open menu. Each button gets the same colour for its normal,
        // pressed and ripple states, so a press shows no colour change, and each button uses this
        // activity as its click listener.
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
        // Only the three floating buttons have this activity as their listener; any other id
        // matches no case and nothing happens.
        switch (view.getId()) {
            case R.id.btnEXHIBIT:
                startActivity(new Intent(HomeScreenActivity.this, ExhibitActivity.class));
                break;
            case R.id.btnSPONSOR:
                startActivity(new Intent(HomeScreenActivity.this, SponsersActivity.class));
                break;
            case R.id.btnTICKET:
                startActivity(new Intent(HomeScreenActivity.this, TicketsActivity.class));
                break;
        }
    }
}

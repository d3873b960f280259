/*
 * Shows a two-column staggered grid of campaigns fetched over the network, with floating buttons
 * that open the tickets, exhibit and sponsor screens. onCreate binds the views, then onInit sets
 * up the grid, adds a null loading placeholder and starts getCampaignList. The RxJava observer in
 * getCampaignList swaps the placeholder for the fetched items, or shows a snackbar whose RETRY
 * runs the fetch again. Tapping a grid item opens CampaignDetailActivity with that campaign's id
 * and name as extras. Back first closes an open floating menu, and onDestroy cancels the pending
 * request.
 */
package com.dev.wse.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.wse.R;
import com.dev.wse.campaign.adapters.CampaignAdapter;
import com.dev.wse.campaign.model.CampaignModel;
import com.dev.wse.exhibit.ExhibitActivity;
import com.dev.wse.retroRx.WseRetroRxService;
import com.dev.wse.sponsers.SponsersActivity;
import com.dev.wse.tickets.TicketsActivity;
import com.dev.wse.utils.RecyclerItemClickListener;
import com.dev.wse.utils.WseUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for all three floating buttons; prepareFloatMenu registers it, and
 * onClick tells the buttons apart by view id.
 */
public class CampaignActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.campaignList)
    RecyclerView campaignList;

    /**
     * Backing data for the grid. While a load is pending, its last entry is a null placeholder, so
     * code that reads an item must check for null first.
     */
    private List<CampaignModel.Datum> campaignDataList = new ArrayList<>();
    private CampaignAdapter adapter;
    /**
     * Holds the latest request so onDestroy can cancel it; each RETRY overwrites it with the new
     * request.
     */
    private Subscription subscription;

    @BindView(R.id.menu)
    FloatingActionMenu menu;
    @BindView(R.id.btnTICKET)
    FloatingActionButton btnTICKET;
    @BindView(R.id.btnEXHIBIT)
    FloatingActionButton btnEXHIBIT;
    @BindView(R.id.btnSPONSOR)
    FloatingActionButton btnSPONSOR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);
        // Binding must come before onInit, which reads every bound view.
        ButterKnife.bind(this);
        onInit();
    }

    private void onInit() {
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("CAMPAIGN");
        campaignList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The activity edits campaignDataList itself and then calls this adapter's notify methods,
        // so each change to the list must be followed by one of them.
        adapter = new CampaignAdapter(this, campaignDataList);
        campaignList.setAdapter(adapter);

        menu.setIconAnimated(false);
        prepareFloatMenu();

        // null entry acts as the loading placeholder until the list arrives
        campaignDataList.add(null);
        // The list is empty at this point, so adding null makes its size 1 and the placeholder is
        // announced at position 0.
        adapter.notifyItemInserted(campaignDataList.size() - 1);
        // The fetch starts only after the placeholder is in the list, because onNext looks for it
        // there to remove it.
        getCampaignList();

        campaignList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The loading placeholder is null and opens nothing.
                if (campaignDataList.get(position) == null) {
                    return;
                }
                Intent intent = new Intent(CampaignActivity.this, CampaignDetailActivity.class);
                // CampaignDetailActivity reads these extras under the same keys and appends .json
                // to the id to form its request path.
                intent.putExtra("campaignId", campaignDataList.get(position).getId());
                intent.putExtra("campaignName", campaignDataList.get(position).getName());
                startActivity(intent);
            }
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onInit goes through onBackPressed, so it also closes an open
            // floating menu before leaving.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // An open floating menu takes the first back press; back leaves the screen only when the
        // menu is closed.
        if (menu.isOpened()) {
            menu.close(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * An indefinite snackbar with RETRY appears when offline or when the response has no
     * campaigns, or when the request fails. RETRY calls this method again.
     */
    private void getCampaignList() {
        if (WseUtils.isOnline(this)) {
            // The request runs on a new background thread and its callbacks come back on the main
            // thread, since they change the list, the adapter and the snackbar.
            subscription = WseRetroRxService.getCampaignInstance().getCampaignList().
                    subscribeOn(Schedulers.newThread()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CampaignModel>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // A failure leaves the list as it is, so the loading placeholder stays in
                    // place while the snackbar offers a retry.
                    e.printStackTrace();
                    Snackbar.make(findViewById(R.id.coordinatorLayout), "Something went wrong!",
                            Snackbar.LENGTH_INDEFINITE)
                            .setAction("RETRY", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getCampaignList();
                                }
                            }).show();
                }

                @Override
                public void onNext(CampaignModel campaignModel) {
                    // With the list [null], removal leaves size 0, which is the position the
                    // placeholder held, so notifyItemRemoved(0) is the right call. The contains
                    // check skips this on a retry where an earlier response already removed the
                    // placeholder.
                    if (campaignDataList.contains(null)) {
                        campaignDataList.remove(null);
                        adapter.notifyItemRemoved(campaignDataList.size());
                    }
                    // A null model, null data or an empty data list all count as no campaigns and
                    // lead to the retry snackbar instead of a change to the grid.
                    if (campaignModel != null && campaignModel.getData() != null && campaignModel.getData().size() > 0) {
                        campaignDataList.addAll(campaignModel.getData());
                        // Items are appended after any that are already shown, and the whole grid
                        // is redrawn.
                        adapter.notifyDataSetChanged();
                    } else {
                        Snackbar.make(findViewById(R.id.coordinatorLayout), "No campaigns!",
                                Snackbar.LENGTH_INDEFINITE)
                                .setAction("RETRY", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getCampaignList();
                                    }
                                }).show();
                    }
                }
            });
        } else {
            Snackbar.make(findViewById(R.id.coordinatorLayout), "No Internet Connection!",
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCampaignList();
                        }
                    }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reply that arrives after the screen is gone is dropped.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void prepareFloatMenu() {
        menu.setClosedOnTouchOutside(true);

        // Normal, pressed and ripple use the same colour, so the button's shade does not change
        // when it is pressed.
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
        // Ids other than the three buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.btnTICKET:
                startActivity(new Intent(this, TicketsActivity.class));
                break;
            case R.id.btnEXHIBIT:
                startActivity(new Intent(this, ExhibitActivity.class));
                break;
            case R.id.btnSPONSOR:
                startActivity(new Intent(this, SponsersActivity.class));
                break;
        }
    }
}

/*
 * Shows ticket packages for events. On creation it sets up the toolbar and a horizontal package
 * list, then fetches package data through WseRetroRxService, with the network work off the main
 * thread and the results delivered on it. Event names fill the spinner, and choosing an event
 * swaps in a new TicketPackageAdapter for that event's packages. The static packageUrl is shared
 * with that adapter: the adapter writes the URL of the highlighted package, and the book button
 * opens that URL in a viewer. The fetch subscription is released in onDestroy.
 */
package com.dev.wse.tickets;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.wse.R;
import com.dev.wse.retroRx.WseRetroRxService;
import com.dev.wse.tickets.adapters.ExpoAdapter;
import com.dev.wse.tickets.adapters.TicketPackageAdapter;
import com.dev.wse.tickets.model.TicketPackageModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TicketsActivity extends AppCompatActivity {

    @BindView(R.id.eventList)
    AppCompatSpinner eventList;
    @BindView(R.id.packageList)
    RecyclerView packageList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Static, so it outlives this activity instance. TicketPackageAdapter writes it when the
     * selected row binds, and each event change resets it to null, so booking uses whichever
     * package was highlighted last.
     */
    public static String packageUrl;
    /**
     * Packages of the currently chosen event; each spinner selection replaces the whole list
     * rather than editing it in place.
     */
    private List<TicketPackageModel.Data.MainEvent.Package> data = new ArrayList<>();
    /**
     * Kept so that onDestroy can unsubscribe and stop callbacks from touching the views of a
     * finished activity.
     */
    private Subscription subscription;

    @OnClick(R.id.bookNow)
    void bookTickets() {
        // A null or empty URL means no package row has been highlighted yet, so the user is
        // prompted instead of a viewer being opened.
        if (packageUrl != null && packageUrl.length() > 0) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(packageUrl));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(TicketsActivity.this, "Please select ticket!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);
        ButterKnife.bind(this);
        onInit();
    }

    private void onInit() {
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("TICKETS");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TicketsActivity.this);
        // Horizontal so that packages scroll side by side; setHasFixedSize tells the RecyclerView
        // that its own size does not depend on the adapter's contents.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        packageList.setHasFixedSize(true);
        packageList.setLayoutManager(linearLayoutManager);
        // The fetch starts only after the list has its layout manager, because the result handler
        // assigns adapters to that list.
        getPackagesList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onInit, behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void getPackagesList() {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        // Cancelable, so the user can dismiss the dialog while the request keeps running; each
        // callback checks isShowing before dismissing it.
        pd.setCancelable(true);
        pd.show();
        // Network work runs on a new thread and every callback runs on the main thread, so the
        // callbacks can update views directly.
        subscription = WseRetroRxService.getInstance().getPackages().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TicketPackageModel>() {
                    @Override
                    public void onCompleted() {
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
                    }

                    @Override
                    public void onNext(final TicketPackageModel ticketPackageModel) {
                        // Population is skipped when the response, its data or its event list is
                        // missing or empty; the dialog is still dismissed below.
                        if (ticketPackageModel != null && ticketPackageModel.getData() != null && ticketPackageModel.getData().getMainEvents().size() > 0) {
                            List<String> dropData = new ArrayList<>();
                            // Spinner entries are the event names in response order, so a spinner
                            // position indexes the same event in getMainEvents().
                            for (int j = 0; j < ticketPackageModel.getData().getMainEvents().size(); j++) {
                                dropData.add(ticketPackageModel.getData().getMainEvents().get(j).getName());
                            }
                            eventList.setAdapter(new ExpoAdapter(TicketsActivity.this, dropData));
                            eventList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                    // Cleared first so that a package from the previous event
                                    // cannot be booked; the new adapter sets it again when its
                                    // highlighted row binds.
                                    packageUrl = null;
                                    data = ticketPackageModel.getData().getMainEvents().get(position).getPackages();
                                    // A fresh adapter starts with selected_position 0, so the
                                    // first package of the event is highlighted by default.
                                    TicketPackageAdapter adapter = new TicketPackageAdapter(TicketsActivity.this, data);
                                    adapter.notifyDataSetChanged();
                                    packageList.setAdapter(adapter);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parentView) {
                                }
                            });
                        }
                        // The dialog is dismissed as soon as the data has been handled, without
                        // waiting for onCompleted.
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops pending callbacks, which would otherwise reach the views and the
        // dialog of a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}

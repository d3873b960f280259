/*
 * Shows one campaign's cover image, name and list of detail entries, with two buttons that open
 * the campaign's web page and the same floating menu as the list screen. onInit takes the id and
 * name from the launching intent, shows the name at once in a font from the app's assets, and
 * calls getCampaignDetails with the id plus .json. That request runs under a progress dialog. Its
 * onNext fills the cover image, stores the campaign id for the two web buttons and installs a new
 * adapter for the details. onDestroy cancels the request.
 */
package com.dev.wse.campaign;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.wse.R;
import com.dev.wse.campaign.adapters.CampaignDetailAdapter;
import com.dev.wse.campaign.model.CampaignDetailModel;
import com.dev.wse.exhibit.ExhibitActivity;
import com.dev.wse.retroRx.WseRetroRxService;
import com.dev.wse.sponsers.SponsersActivity;
import com.dev.wse.tickets.TicketsActivity;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.squareup.picasso.Picasso;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for the three floating buttons, which prepareFloatMenu registers.
 */
public class CampaignDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.coverImage)
    AppCompatImageView coverImage;

    @BindView(R.id.campaignName)
    AppCompatTextView campaignName;

    @BindView(R.id.infoViewList)
    RecyclerView infoViewList;

    private String coverPicUrl;
    /**
     * Set only from a details response. The participate and view-queries buttons append it to
     * their URL, so it is null until onNext runs.
     */
    private String campaignId;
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
        setContentView(R.layout.activity_campaign_detail);
        ButterKnife.bind(this);
        onInit();
    }

    private void onInit() {
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("CAMPAIGN DETAIL");

        menu.setIconAnimated(false);
        prepareFloatMenu();

        // The list starts no nested scrolling of its own, and with setHasFixedSize(false) its size
        // may change as entries arrive.
        infoViewList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        infoViewList.setHasFixedSize(false);
        infoViewList.setLayoutManager(linearLayoutManager);

        Intent intent = getIntent();
        // The id extra is required, because a null id makes concat throw. From CampaignActivity,
        // an id of 42 becomes the request path 42.json.
        if (intent != null) {
            String id = intent.getStringExtra("campaignId");
            String name = intent.getStringExtra("campaignName");
            campaignName.setText(name);
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Semibold.otf");
            campaignName.setTypeface(type);
            getCampaignDetails(id.concat(".json"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        if (menu.isOpened()) {
            menu.close(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A cancelable progress dialog covers the request. Cancelling it only hides the dialog; the
     * request is dropped when the screen is destroyed.
     */
    private void getCampaignDetails(String id) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        // Because the user may cancel the dialog, each callback checks isShowing before dismissing
        // it.
        pd.setCancelable(true);
        pd.show();
        subscription = WseRetroRxService.getCampaignInstance().getCampaignDetails(id).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CampaignDetailModel>() {
            @Override
            public void onCompleted() {
                if (pd.isShowing())
                    pd.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On failure only a short toast appears; the name taken from the intent stays on
                // screen and no retry is offered.
                if (pd.isShowing())
                    pd.dismiss();
                Toast.makeText(CampaignDetailActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(CampaignDetailModel campaignDetailModel) {
                // onNext expects getData() to be present, since the cover URL, the id and the
                // details all come from it.
                coverPicUrl = campaignDetailModel.getData().getCoverPicUrl();
                Picasso.with(CampaignDetailActivity.this).load(coverPicUrl).into(coverImage);
                // Storing the id here is what lets the two web buttons below build their URL.
                campaignId = campaignDetailModel.getData().getId();
                // A new adapter is built for each response instead of updating an existing one.
                CampaignDetailAdapter adapter = new CampaignDetailAdapter(CampaignDetailActivity.this, campaignDetailModel.getData().getDetails());
                infoViewList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                if (pd.isShowing())
                    pd.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps callbacks from reaching the views and dialog of the destroyed screen.
        if (subscription != null)
            subscription.unsubscribe();
    }

    private void prepareFloatMenu() {
        menu.setClosedOnTouchOutside(true);

        // As on the list screen, one colour serves the normal, pressed and ripple states.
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
        // Ids other than the three buttons do nothing.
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

    /**
     * ButterKnife binds this to the participate view. It and clickViewQueries open the same page:
     * the campaigns URL prefix followed by campaignId.
     */
    @OnClick(R.id.participate)
    void clickParticipate() {
        // Any exception is caught and logged. This includes the throw from concat when campaignId
        // is still null because the details have not arrived, in which case the screen stays as it
        // is.
        try {
            Intent participate_Intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.campaigns.example/campaigns/".concat(campaignId)));
            startActivity(participate_Intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.viewQueries)
    void clickViewQueries() {
        // Same guarded launch as clickParticipate.
        try {
            Intent viewQueries_Intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.campaigns.example/campaigns/".concat(campaignId)));
            startActivity(viewQueries_Intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

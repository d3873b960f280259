/*
 * Shows one package image under a toolbar with an up arrow. onInit reads the image address from
 * the launching intent's imgUrl extra and loads it into the image view with Picasso, then hides
 * the progress bar once the load succeeds.
 */
package com.dev.wse.expo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.wse.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PackageDetailActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.packageDetailView)
    AppCompatImageView packageDetailView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_detail);
        ButterKnife.bind(this);
        onInit();
    }

    private void onInit() {
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setTitle("PACKAGE DETAIL");
        Intent intent = getIntent();
        if (intent != null) {
            String detailedUrl = intent.getStringExtra("imgUrl");
            // A missing or empty address skips the load, so the image stays empty and the progress
            // bar keeps its visibility from the layout.
            if (detailedUrl != null && detailedUrl.length() > 0) {
                Picasso.with(packageDetailView.getContext()).load(detailedUrl)
                        .into(packageDetailView, new Callback() {
                            @Override
                            public void onSuccess() {
                                if (progressBar != null)
                                    progressBar.setVisibility(View.GONE);
                            }

                            // A failed load leaves the progress bar as it is, since only onSuccess
                            // hides it.
                            @Override
                            public void onError() {

                            }
                        });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            // The up arrow behaves the same as the back button.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }
}

/*
 * Fills a venue page from static fields of ExpoActivity when its view is created: the venue and
 * address texts, two typefaces loaded from assets, and a click handler on the address. The handler
 * builds a geo: URI from the coordinates and hands it to whatever activity handles ACTION_VIEW.
 * Views are bound in onCreateView and released in onDestroyView, so all view work happens between
 * those two calls.
 */
package com.dev.wse.expo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dev.wse.R;

/**
 * Shows the expo venue and address from ExpoActivity. A tap on the address opens the place at
 * ExpoActivity.latitude/longitude in a maps app.
 */
public class VenueExpoFragment extends Fragment {
    private Unbinder unbinder;
    Context ctx;

    @BindView(R.id.venueTitle)
    AppCompatTextView venueTitle;
    @BindView(R.id.addressTitle)
    AppCompatTextView addressTitle;
    @BindView(R.id.venue)
    AppCompatTextView venue;
    @BindView(R.id.address)
    AppCompatTextView address;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept so onViewCreated can read the font assets through it.
        ctx = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_venue_expo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        venue.setText(ExpoActivity.venue);
        address.setText(ExpoActivity.address);

        // The semibold face goes on the two title labels, and the regular face goes on the venue
        // and address values.
        Typeface tfSemibold = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf");
        venueTitle.setTypeface(tfSemibold);
        addressTitle.setTypeface(tfSemibold);
        Typeface tfRegular = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        venue.setTypeface(tfRegular);
        address.setTypeface(tfRegular);

        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // e.g. geo:12.97,77.59?q=12.97,77.59(Hall A): the label names the pin.
                String point = ExpoActivity.latitude + "," + ExpoActivity.longitude;
                // Uri.encode percent-escapes the venue name, so a space, for example, becomes %20.
                // The coordinates are concatenated as they are.
                Uri uri = Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(ExpoActivity.venue) + ")");
                // startActivity throws ActivityNotFoundException when no installed app handles a
                // geo: URI. The catch logs it, so the tap does nothing instead of crashing the
                // fragment.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

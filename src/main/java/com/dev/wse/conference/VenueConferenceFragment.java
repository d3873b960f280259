/*
 * Shows the venue tab without lazy loading. onCreateView binds the two headings and two value
 * texts. onViewCreated sets their fonts, fills venue and address from ConferenceActivity's static
 * fields, and attaches the address tap handler. The handler reads the coordinates and venue name
 * when tapped, not when the view is built.
 */
package com.dev.wse.conference;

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
 * Shows the conference venue and address. Tapping the address opens the venue's coordinates in
 * whatever app handles geo URIs.
 */
public class VenueConferenceFragment extends Fragment {

    @BindView(R.id.venueTitle)
    AppCompatTextView venueTitle;
    @BindView(R.id.addressTitle)
    AppCompatTextView addressTitle;
    @BindView(R.id.venue)
    AppCompatTextView venue;
    @BindView(R.id.address)
    AppCompatTextView address;

    private Unbinder unbinder;

    Context ctx;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ctx = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_venue_conference, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both typefaces are loaded from assets on each view creation; the headings share the
        // semibold face and the values share the regular one.
        Typeface tfSemibold = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf");
        venueTitle.setTypeface(tfSemibold);
        addressTitle.setTypeface(tfSemibold);
        Typeface tfLight = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        venue.setTypeface(tfLight);
        address.setTypeface(tfLight);

        venue.setText(ConferenceActivity.venue);
        address.setText(ConferenceActivity.address);
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // e.g. geo:12.97,77.59?q=12.97,77.59(Hall A): the label names the pin.
                String point = ConferenceActivity.latitude + "," + ConferenceActivity.longitude;
                // Uri.encode percent-encodes spaces and reserved characters such as '?', '&' and
                // ',' in the venue name so the query stays well formed; the coordinates are
                // inserted as they are.
                Uri uri = Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(ConferenceActivity.venue) + ")");
                try {
                    // When no app can handle geo URIs, startActivity throws and the catch only
                    // logs the trace, so the tap has no visible effect.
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

/*
 * Fills the conference about tab in two stages: onViewCreated sets bold and regular fonts on the
 * title and description, then onActivityCreated sets their HTML text and the about list's adapter
 * from ConferenceActivity's static fields. Binding happens in onCreateView and is released in
 * onDestroyView, so the fields are valid only between those calls.
 */
package com.dev.wse.conference;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dev.wse.R;
import com.dev.wse.conference.adapters.AboutConferenceAdapter;
import com.dev.wse.utils.NonScrollExpandableListView;

/**
 * Shows the conference's about tab: its main title, description and the about items as an
 * expandable list, all taken from ConferenceActivity's static fields.
 */
public class AboutConferenceFragment extends Fragment {

    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.description)
    AppCompatTextView description;
    @BindView(R.id.aboutList)
    NonScrollExpandableListView aboutList;

    private Unbinder unbinder;

    /**
     * Stored in onAttach, which runs before any view callback here, so the asset and adapter code
     * below can use it.
     */
    Context ctx;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ctx = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_conference, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Typeface tfBold = Typeface.createFromAsset(ctx.getAssets(), "fonts/Oswald-Bold.ttf");
        title.setTypeface(tfBold);
        Typeface tfLight = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        description.setTypeface(tfLight);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first tab is shown before it ever gets a visibility hint, so it fills here.
        try {
            // Html.fromHtml renders the markup as styled text instead of showing the tags.
            title.setText(Html.fromHtml(ConferenceActivity.titleAbout));
            description.setText(Html.fromHtml(ConferenceActivity.descriptionAbout));
            aboutList.setAdapter(new AboutConferenceAdapter(ctx, ConferenceActivity.dataExpoAbout));
        } catch (Exception e) {
            // Any exception thrown while filling is printed and swallowed, so the tab keeps its
            // unfilled views instead of stopping the activity.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; title, description and aboutList stay null until the next
        // onCreateView.
        unbinder.unbind();
    }
}

/*
 * Fills the awards about tab from data already held in static fields of AwardsActivity: the HTML
 * description goes into a text view with a bundled font, and the about items feed an expandable
 * list. onAttach stores the context first, onCreateView inflates and binds the views,
 * onViewCreated fills them, and onDestroyView releases the bindings.
 */
package com.dev.wse.awards;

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
import com.dev.wse.awards.adapter.AwardsAboutAdapter;
import com.dev.wse.utils.NonScrollExpandableListView;

/**
 * Awards about tab: AwardsActivity.descriptionAbout and the dataAbout items as an expandable list.
 */
public class AboutAwardsFragment extends Fragment {

    @BindView(R.id.description)
    AppCompatTextView description;

    @BindView(R.id.aboutList)
    NonScrollExpandableListView aboutList;

    private Unbinder unbinder;

    /**
     * Set in onAttach and used by onViewCreated for the font asset and the adapter, so it is
     * non-null once the view is being filled.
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
        View view = inflater.inflate(R.layout.fragment_about_awards, container, false);
        // Kept so onDestroyView can clear the bound fields when the view goes away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Typeface tfLight = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        description.setTypeface(tfLight);
        // Html.fromHtml turns the markup in descriptionAbout into styled text instead of showing
        // the tags.
        description.setText(Html.fromHtml(AwardsActivity.descriptionAbout));
        aboutList.setAdapter(new AwardsAboutAdapter(ctx, AwardsActivity.dataAbout));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

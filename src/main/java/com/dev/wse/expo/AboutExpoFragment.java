/*
 * Shows the expo's about page: an HTML description, a horizontal list of industry sectors and a
 * vertical list of expo entries, all read from static fields on ExpoActivity. The context captured
 * on attach feeds the layout managers, fonts and adapters. Views are bound in onCreateView,
 * configured in onViewCreated, filled in onActivityCreated, which runs after both, and released in
 * onDestroyView.
 */
package com.dev.wse.expo;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dev.wse.R;
import com.dev.wse.expo.adapters.AboutExpoAdapter;
import com.dev.wse.expo.adapters.ExpoCircularLayoutAdapter;

public class AboutExpoFragment extends Fragment {

    @BindView(R.id.description)
    AppCompatTextView description;

    @BindView(R.id.industrySectorsHeading)
    AppCompatTextView industrySectorsHeading;

    @BindView(R.id.industriesViewList)
    RecyclerView industriesViewList;

    @BindView(R.id.aboutExpoList)
    RecyclerView aboutExpoList;


    private Unbinder unbinder;

    /**
     * Captured in onAttach; the view setup and the fill both read it, so it is set before either
     * runs.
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
        View view = inflater.inflate(R.layout.fragment_about_expo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The sectors list scrolls sideways, and with nested scrolling off it does not share
        // scroll gestures with an enclosing scrolling parent.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Fixed size tells the RecyclerView that adapter changes never change its own size, so it
        // can skip a full layout for them.
        industriesViewList.setHasFixedSize(true);
        industriesViewList.setLayoutManager(linearLayoutManager);
        industriesViewList.setNestedScrollingEnabled(false);


        aboutExpoList.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManagerOne = new LinearLayoutManager(ctx);
        linearLayoutManagerOne.setOrientation(LinearLayoutManager.VERTICAL);
        // Not fixed size, so the entry list may resize as its content changes.
        aboutExpoList.setHasFixedSize(false);
        aboutExpoList.setLayoutManager(linearLayoutManagerOne);

        // Both fonts are loaded from the app's assets each time the view is created; a missing
        // font file makes createFromAsset throw.
        Typeface tfLight = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        description.setTypeface(tfLight);

        Typeface tfSemibold = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf");
        industrySectorsHeading.setTypeface(tfSemibold);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {

            description.setText(Html.fromHtml(ExpoActivity.descriptionAbout));

            // Sectors come from the first entry only. An empty list throws on get(0); the catch
            // then skips both adapters and the heading, while the description is already set.
            ExpoCircularLayoutAdapter expoCircularLayoutAdapter = new ExpoCircularLayoutAdapter(ctx, ExpoActivity.dataExpoAbout.get(0).getIndustries().getSectors());
            industriesViewList.setAdapter(expoCircularLayoutAdapter);

            AboutExpoAdapter rcAdapter = new AboutExpoAdapter(ctx, ExpoActivity.dataExpoAbout);
            aboutExpoList.setAdapter(rcAdapter);

            industrySectorsHeading.setText(Html.fromHtml(ctx.getString(R.string.industrySectorsHeading)));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields; they must not be touched again until the next
        // onCreateView binds a new view.
        unbinder.unbind();
    }
}

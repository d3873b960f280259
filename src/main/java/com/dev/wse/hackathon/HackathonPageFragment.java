/*
 * Shows one hackathon page inside HackathonActivity's pager. newInstance stores only the page
 * index. Views are bound in onCreateView, filled in onViewCreated from the activity's static pages
 * list and released in onDestroyView, so each view cycle binds and unbinds once.
 */
package com.dev.wse.hackathon;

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
import com.dev.wse.hackathon.adapter.CircularLayoutAdapter;
import com.dev.wse.hackathon.model.HackathonDataModel;

/**
 * One hackathon tab: the page's description and its first item's industry sectors as coloured
 * circles. The page is HackathonActivity.pages at the "position" argument.
 */
public class HackathonPageFragment extends Fragment {

    @BindView(R.id.description)
    AppCompatTextView description;

    @BindView(R.id.industriesViewList)
    RecyclerView industriesViewList;

    private Unbinder unbinder;

    /**
     * Set in onAttach and used in onViewCreated for the layout manager, the font asset and the
     * adapter.
     */
    Context ctx;

    public static HackathonPageFragment newInstance(int position) {
        HackathonPageFragment fragment = new HackathonPageFragment();
        Bundle args = new Bundle();
        // Only the index travels in the arguments, so the page is looked up again each time the
        // view is built.
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ctx = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hackathon_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The sector circles scroll sideways in a row, and nested scrolling is switched off for
        // this list.
        industriesViewList.setHasFixedSize(true);
        industriesViewList.setLayoutManager(linearLayoutManager);
        industriesViewList.setNestedScrollingEnabled(false);

        Typeface tfLight = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        description.setTypeface(tfLight);

        // A page without items or sectors shows its description only.
        try {
            // An index past the list, a null or empty item list, or missing industries throw here
            // and land in the catch below. Whatever was set before the failing step stays.
            HackathonDataModel.Data.Page page = HackathonActivity.pages.get(getArguments().getInt("position"));
            description.setText(Html.fromHtml(page.getDescription()));
            // Only the first item's sectors are shown: a page with three items shows item 0's
            // sectors alone.
            industriesViewList.setAdapter(new CircularLayoutAdapter(ctx, page.getItems().get(0).getIndustries().getSectors()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields when the view goes. The fragment may stay in the pager and build
        // a new view later, which binds again in onCreateView.
        unbinder.unbind();
    }
}

/*
 * Shows the awards sponsors tab as a two-column grid built from AwardsActivity.dataSponsers. The
 * context stored in onAttach supplies the grid layout manager and the adapter; views are bound in
 * onCreateView, configured and filled in onViewCreated, and released in onDestroyView.
 */
package com.dev.wse.awards;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dev.wse.R;
import com.dev.wse.awards.adapter.AwardsSponsersAdapter;

/**
 * Awards sponsors tab: AwardsActivity.dataSponsers as a two-column grid of photos and names.
 */
public class SponsorsAwardsFragment extends Fragment {

    @BindView(R.id.sponsorsList)
    RecyclerView sponsorsList;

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
        View view = inflater.inflate(R.layout.fragment_sponsors_awards, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops the grid from dispatching nested scroll events to its parents, so a surrounding
        // scroll container handles the page scroll.
        sponsorsList.setNestedScrollingEnabled(false);
        // Span count 2: items fill rows left to right, so five sponsors take three rows, the last
        // with one cell.
        sponsorsList.setLayoutManager(new GridLayoutManager(ctx, 2));
        sponsorsList.setAdapter(new AwardsSponsersAdapter(ctx, AwardsActivity.dataSponsers));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

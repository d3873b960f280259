/*
 * Fills the sponsor grid lazily. onCreateView binds sponsorsList, onViewCreated sets a fixed-size
 * grid layout, and setUserVisibleHint attaches an adapter over the static sponsor list the first
 * time the page is visible with a view. _areResourcesLoaded keeps later visible hints from
 * replacing the adapter. onDestroyView clears it, so the next view built for this fragment is
 * filled again.
 */
package com.dev.wse.conference;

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
import com.dev.wse.conference.adapters.ConferenceSponsorsAdapter;

/**
 * Shows the sponsors from ConferenceActivity.dataExpoSponsors in a two-column grid. The adapter is attached on first visibility.
 */
public class SponsorsConferenceFragment extends Fragment {
    private Unbinder unbinder;
    Context ctx;

    @BindView(R.id.sponsorsList)
    RecyclerView sponsorsList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ctx = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sponsors_conference, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sponsorsList.setHasFixedSize(true);
        // Two columns are filled row by row, so five sponsors give rows of 2, 2 and 1.
        sponsorsList.setLayoutManager(new GridLayoutManager(ctx, 2));

        // A page shown before its view existed, such as the pager's first, fills here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView, getView() is null and sponsorsList is unset, so a hint arriving
        // then only records visibility for onViewCreated to act on.
        if (isVisibleToUser && !_areResourcesLoaded && getView() != null) {
            ConferenceSponsorsAdapter rcAdapter = new ConferenceSponsorsAdapter(ctx, ConferenceActivity.dataExpoSponsors);
            sponsorsList.setAdapter(rcAdapter);
            _areResourcesLoaded = true;
        }
    }

    boolean _areResourcesLoaded = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        _areResourcesLoaded = false;
    }
}

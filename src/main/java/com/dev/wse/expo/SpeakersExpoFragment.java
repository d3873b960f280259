/*
 * Fills a grid list with the speaker entries that ExpoActivity holds statically, once the page is
 * visible and its view exists. onAttach stores the context, onCreateView inflates and binds the
 * list, and onViewCreated sets the two columns and their spacing. setUserVisibleHint attaches the
 * adapter; of it and onViewCreated, the call that comes later does the work. onDestroyView unbinds
 * the views and clears the loaded flag, so the next view is filled again.
 */
package com.dev.wse.expo;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dev.wse.R;
import com.dev.wse.expo.adapters.ExpoSpeakerAdapter;
import com.dev.wse.utils.GridSpacingItemDecoration;

/**
 * Shows speakers from ExpoActivity.dataExpoSpeakers in a two-column grid. The adapter is attached
 * on first visibility.
 */
public class SpeakersExpoFragment extends Fragment {
    /**
     * Returned by the bind in onCreateView; onDestroyView releases it.
     */
    private Unbinder unbinder;
    Context ctx;

    @BindView(R.id.speakersViewList)
    RecyclerView speakersViewList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used to build the layout manager and the adapter; null before attach.
        ctx = context;
    }


    private int dpToPx(int dp) {
        Resources r = getResources();
        // The result is rounded to whole pixels: 10 dp at density 3.0 gives 30 px, and at density
        // 1.5 gives 15 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_speakers_expo, container, false);
        // This bind must run before onViewCreated, which touches speakersViewList.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int spanCount = 2;//columns
        int spacing = 10;//dp

        boolean includeEdge = true;

        GridLayoutManager mLayoutManager = new GridLayoutManager(ctx, spanCount);

        // For 30 px and two columns, column 0 gets left 30 and right 15, and column 1 gets left 15
        // and right 30, so the inner gap is 30 as well.
        speakersViewList.addItemDecoration(new GridSpacingItemDecoration(spanCount, dpToPx(spacing), includeEdge));
        speakersViewList.setItemAnimator(new DefaultItemAnimator());
        speakersViewList.setHasFixedSize(true);
        speakersViewList.setLayoutManager(mLayoutManager);

        // A page shown before its view existed, such as the pager's first, fills here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag keeps the adapter from being replaced each time the page becomes visible again.
        // It waits until speakersViewList is bound.
        if (isVisibleToUser && !_areResourcesLoaded && getView() != null) {
            ExpoSpeakerAdapter rcAdapter = new ExpoSpeakerAdapter(ctx, ExpoActivity.dataExpoSpeakers);
            speakersViewList.setAdapter(rcAdapter);
            _areResourcesLoaded = true;
        }
    }

    /**
     * False until the current view has an adapter.
     */
    boolean _areResourcesLoaded = false;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Without clearing the flag, a recreated view would be treated as filled and stay empty.
        _areResourcesLoaded = false;
    }
}

/*
 * Fills the why-attend tab lazily. onCreateView binds description and whyAttendList, and
 * onViewCreated gives the list a vertical layout. setUserVisibleHint writes the HTML description
 * and attaches the points adapter once the page is both visible and has a view.
 * _areResourcesLoaded limits that fill to once per view, and onDestroyView clears it so a rebuilt
 * view is filled again.
 */
package com.dev.wse.conference;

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
import com.dev.wse.conference.adapters.ConferenceHighLightAdapter;

/**
 * Shows the why-attend description and its points. Content is filled the first time the tab
 * becomes visible.
 */
public class ConferenceWhyAttendFragment extends Fragment {
    @BindView(R.id.description)
    AppCompatTextView description;
    @BindView(R.id.whyAttendList)
    RecyclerView whyAttendList;
    private Unbinder unbinder;
    boolean _areResourcesLoaded = false;
    Context ctx;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ctx = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The getView() check keeps a hint that arrives before onCreateView from touching the
        // still-null bound fields.
        if (isVisibleToUser && !_areResourcesLoaded && getView() != null) {
            // Html.fromHtml turns the description's markup into styled text. The points below need
            // dataExpoWhyAttend to hold at least one item, because get(0) throws on an empty list.
            description.setText(Html.fromHtml(ConferenceActivity.descriptionWhyAttend));
            Typeface type = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
            description.setTypeface(type);

            // Only the first item's points feed the list.
            ConferenceHighLightAdapter adapter = new ConferenceHighLightAdapter(ctx, ConferenceActivity.dataExpoWhyAttend.get(0).getDescription());
            whyAttendList.setAdapter(adapter);
            _areResourcesLoaded = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conference_why_attend, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With fixed size off, the list's own size may change with its content; with nested
        // scrolling off, it does not pass its scroll gestures on to a scrolling parent.
        whyAttendList.setHasFixedSize(false);
        whyAttendList.setLayoutManager(linearLayoutManager);
        whyAttendList.setNestedScrollingEnabled(false);

        // A page shown before its view existed, such as the pager's first, fills here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        _areResourcesLoaded = false;
    }
}

/*
 * Shows the conference highlight tab: an HTML description, a styled heading and a vertical list
 * built from the first highlight item, all read from the activity's static fields. Content is
 * filled lazily when the pager marks the page visible, and a flag makes this happen once per view.
 * onViewCreated sets up the list and replays the visibility call for a page that was already
 * visible. The context stored in onAttach supplies fonts, strings and the layout manager.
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

public class ConferenceHighlightFragment extends Fragment {
    @BindView(R.id.description)
    AppCompatTextView description;
    @BindView(R.id.highlightList)
    RecyclerView highlightList;
    @BindView(R.id.title)
    AppCompatTextView title;
    private Unbinder unbinder;
    /**
     * Set after the first load, so later visibility changes do not rebuild the content or adapter.
     * Cleared with the view, so a new view is filled again.
     */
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
        if (isVisibleToUser) {
            // getView() is null when the pager reports visibility before onCreateView, so the
            // bound views are not there yet; filling then waits for onViewCreated.
            if (!_areResourcesLoaded && getView() != null) {
                description.setText(Html.fromHtml(ConferenceActivity.descriptionHighLight));
                // The description uses the regular font, and the same variable is then reused for
                // the bold heading font.
                Typeface type = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
                description.setTypeface(type);
                type = Typeface.createFromAsset(ctx.getAssets(), "fonts/Oswald-Bold.ttf");
                title.setText(Html.fromHtml(ctx.getString(R.string.keyHighlight)));
                title.setTypeface(type);

                // Only the first highlight item's description feeds the adapter, so the list must
                // hold at least one item; an empty list throws here.
                ConferenceHighLightAdapter adapter = new ConferenceHighLightAdapter(ctx, ConferenceActivity.dataExpoHighLight.get(0).getDescription());
                highlightList.setAdapter(adapter);
                _areResourcesLoaded = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conference_highlight, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManagerOne = new LinearLayoutManager(ctx);
        linearLayoutManagerOne.setOrientation(LinearLayoutManager.VERTICAL);

        // Nested scrolling is turned off so the list scrolls with its surrounding layout rather
        // than on its own.
        highlightList.setHasFixedSize(false);
        highlightList.setLayoutManager(linearLayoutManagerOne);
        highlightList.setNestedScrollingEnabled(false);

        // A page shown before its view existed, such as the pager's first, fills here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields; after this point getView() returns null, so a
        // visibility change skips filling until a new view is created.
        unbinder.unbind();
        _areResourcesLoaded = false;
    }
}

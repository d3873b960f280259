/*
 * Shows the why-exhibit content: an HTML description and a vertical list, taken from
 * ExpoActivity.descriptionWhyExhibit and dataExpoWhyExhibit. onCreateView binds the two views,
 * onViewCreated sets the layout manager and the description font, and setUserVisibleHint fills
 * both only when the page is visible and its view exists. onDestroyView unbinds and clears the
 * flag, so the next view is filled again.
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
import com.dev.wse.expo.adapters.ExpoWhyExhibitAdapter;

public class WhyExhibitExpoFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Set in onAttach; used for the layout manager, the font assets and the adapter.
     */
    Context ctx;


    @BindView(R.id.description)
    AppCompatTextView description;
    @BindView(R.id.whyExhibitViewList)
    RecyclerView whyExhibitViewList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ctx = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !_areResourcesLoaded && getView() != null) {

            // Any exception here is printed and swallowed, for example a null description. The
            // flag below is still set, so a failed load is not retried.
            try {
                // Html.fromHtml turns the markup into styled text, so tags show as formatting
                // rather than as literal text.
                description.setText(Html.fromHtml(ExpoActivity.descriptionWhyExhibit));
                /*setting recycler view*/
                ExpoWhyExhibitAdapter rcAdapter = new ExpoWhyExhibitAdapter(ctx, ExpoActivity.dataExpoWhyExhibit);
                whyExhibitViewList.setAdapter(rcAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            _areResourcesLoaded = true;
        }
    }

    boolean _areResourcesLoaded = false;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_why_exhibit_expo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Vertical, with nested scrolling off and size not fixed, the same setup as the package
        // lists.
        LinearLayoutManager lLayout = new LinearLayoutManager(ctx);
        lLayout.setOrientation(LinearLayoutManager.VERTICAL);
        whyExhibitViewList.setHasFixedSize(false);
        whyExhibitViewList.setLayoutManager(lLayout);
        whyExhibitViewList.setNestedScrollingEnabled(false);

        // The font is loaded for every new view and is applied only to the description; a missing
        // asset makes createFromAsset throw before the list is filled.
        Typeface type1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/SourceSansPro-Regular.otf");
        description.setTypeface(type1);

        // A page shown before its view existed, such as the pager's first, fills here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears description and whyExhibitViewList; a later fill waits for onCreateView to bind
        // them again.
        unbinder.unbind();
        _areResourcesLoaded = false;
    }
}

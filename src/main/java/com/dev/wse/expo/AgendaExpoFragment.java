/*
 * Shows the expo agenda: an HTML description, a horizontal list of event streams and a vertical
 * list of agenda entries, read from static fields on ExpoActivity. Filling is deferred until the
 * page is visible to the user and its view exists, and a flag keeps it to once per view.
 * onViewCreated sets up the lists and fonts, then replays the visibility hint; setUserVisibleHint
 * does the fill; onDestroyView unbinds and clears the flag so a recreated view is filled again.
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
import com.dev.wse.expo.adapters.AgendaExpoAdapter;
import com.dev.wse.expo.adapters.ExpoAgendaCircularLayoutAdapter;

public class AgendaExpoFragment extends Fragment {

    @BindView(R.id.description)
    AppCompatTextView description;


    @BindView(R.id.eventStreamHeading)
    AppCompatTextView eventStreamHeading;

    @BindView(R.id.industriesViewList)
    RecyclerView industriesViewList;

    @BindView(R.id.agendaExpoList)
    RecyclerView agendaExpoList;


    private Unbinder unbinder;

    /**
     * Captured in onAttach and used for layout managers, fonts, adapters and the heading string.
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
        View view = inflater.inflate(R.layout.fragment_agenda_expo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The streams list scrolls sideways and does not take part in nested scrolling with its
        // parent.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        industriesViewList.setHasFixedSize(false);
        industriesViewList.setLayoutManager(linearLayoutManager);
        industriesViewList.setNestedScrollingEnabled(false);


        agendaExpoList.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManagerOne = new LinearLayoutManager(ctx);
        linearLayoutManagerOne.setOrientation(LinearLayoutManager.VERTICAL);
        agendaExpoList.setHasFixedSize(false);
        agendaExpoList.setLayoutManager(linearLayoutManagerOne);


        // Fonts are read from the app's assets each time the view is created.
        Typeface tfLight = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.otf");
        description.setTypeface(tfLight);

        Typeface tfSemibold = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.otf");
        eventStreamHeading.setTypeface(tfSemibold);

        // A page shown before its view existed, such as the pager's first, fills here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    /**
     * This flag makes the fill happen once per view. It is reset when the view is destroyed.
     */
    boolean _areResourcesLoaded = false;


    /**
     * The pager may call this before onCreateView, while getView() is still null; in that case
     * nothing happens until onViewCreated calls back here. The flag is set even when the fill
     * throws, so a failed fill is not retried until the view is recreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The fill waits for the bound views. Any exception below is caught and logged.
        if (isVisibleToUser && !_areResourcesLoaded && getView() != null) {


            try {
                description.setText(Html.fromHtml(ExpoActivity.descriptionAgenda));


                // Streams come from the first entry only; an empty list throws on get(0), leaving
                // the description set but both lists without adapters.
                ExpoAgendaCircularLayoutAdapter rcAdapter = new ExpoAgendaCircularLayoutAdapter(ctx, ExpoActivity.dataExpoAgenda.get(0).getIndustries().getStreams());
                industriesViewList.setAdapter(rcAdapter);

                AgendaExpoAdapter agendaExpoAdapter = new AgendaExpoAdapter(ctx, ExpoActivity.dataExpoAgenda);
                agendaExpoList.setAdapter(agendaExpoAdapter);

                eventStreamHeading.setText(Html.fromHtml(ctx.getString(R.string.eventStreamHeading)));

            } catch (Exception e) {
                e.printStackTrace();
            }


            _areResourcesLoaded = true;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cleared after unbinding so the next view's onViewCreated triggers a fresh fill.
        _areResourcesLoaded = false;
    }
}

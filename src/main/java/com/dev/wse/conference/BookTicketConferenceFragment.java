/*
 * Shows the conference ticket tab: a horizontal list of tickets and a Book Now button that opens
 * the chosen ticket's link. The list is set up in onViewCreated but gets its adapter only the
 * first time the page is visible with a view, tracked by _areResourcesLoaded, which onDestroyView
 * resets so a rebuilt view loads again. The chosen link lives in the static packageUrl, shared by
 * every instance.
 */
package com.dev.wse.conference;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dev.wse.R;
import com.dev.wse.conference.adapters.ConferenceTicketAdapter;

/**
 * Shows the ticket tab. Book Now opens packageUrl in whatever app handles that URI.
 */
public class BookTicketConferenceFragment extends Fragment {
    @BindView(R.id.ticketList)
    RecyclerView ticketList;

    /**
     * Written by ConferenceTicketAdapter when it binds the chosen ticket. Null or empty means no
     * ticket has been chosen.
     */
    public static String packageUrl;

    private Unbinder unbinder;

    Context ctx;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ctx = context;
    }

    /**
     * ButterKnife calls this when the bookNow view is clicked; the handler is wired during bind.
     */
    @OnClick(R.id.bookNow)
    void bookTickets() {
        // A null or empty link makes the user pick a ticket first instead of launching anything.
        if (packageUrl != null && packageUrl.length() > 0) {
            try {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageUrl));
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(ctx, "Please select ticket!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True once the adapter is set for the current view, so the page does not get a new adapter
     * each time it becomes visible again.
     */
    boolean _areResourcesLoaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // getView() is null before onCreateView, when ticketList is not yet bound, so nothing is
        // loaded then.
        if (isVisibleToUser && !_areResourcesLoaded && getView() != null) {


            ConferenceTicketAdapter rcAdapter = new ConferenceTicketAdapter(ctx, ConferenceActivity.dataConferenceTicket);
            ticketList.setAdapter(rcAdapter);

            _areResourcesLoaded = true;
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_ticket_conference, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ticketList.setHasFixedSize(true);
        ticketList.setLayoutManager(linearLayoutManager);

        // A page shown before its view existed, such as the pager's first, fills here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Reset so the next view gets a fresh adapter; a stale true would block loading into the
        // new, empty list.
        _areResourcesLoaded = false;
    }
}

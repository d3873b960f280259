/*
 * Shows a single agenda day picked by index from ConferenceActivity.dataExpoAgenda: the day's date
 * in a bold font above a vertical list of its sessions. newInstance stores the index in the
 * argument bundle, which survives fragment recreation, and onViewCreated reads it back to fetch
 * the day. Views are bound in onCreateView and released in onDestroyView.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dev.wse.R;
import com.dev.wse.conference.adapters.ConferenceHighLightAdapter;
import com.dev.wse.conference.model.ConferenceDataModel;

/**
 * One agenda day: its date and its sessions. The day is the index into
 * ConferenceActivity.dataExpoAgenda passed in the arguments.
 */
public class AgendaInnerFragment extends Fragment {

    /**
     * Argument key shared by newInstance, which writes the index, and onViewCreated, which reads
     * it.
     */
    private static final String KEY_DAY = "day";

    @BindView(R.id.agendaView)
    RecyclerView agendaView;
    @BindView(R.id.eventDate)
    AppCompatTextView eventDate;

    private Unbinder unbinder;

    Context ctx;

    /**
     * Use this factory rather than the constructor: without the argument bundle, getArguments() in
     * onViewCreated returns null. For example, newInstance(1) shows the second entry of
     * dataExpoAgenda.
     */
    static AgendaInnerFragment newInstance(int day) {
        AgendaInnerFragment fragment = new AgendaInnerFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_DAY, day);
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
        View view = inflater.inflate(R.layout.fragment_agenda_inner, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The index must lie within dataExpoAgenda, or get throws IndexOutOfBoundsException.
        ConferenceDataModel.Data.Page.AgendaItem day = ConferenceActivity.dataExpoAgenda.get(getArguments().getInt(KEY_DAY));
        eventDate.setText(day.getDate());
        eventDate.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "fonts/Oswald-Bold.ttf"));

        agendaView.setHasFixedSize(false);
        agendaView.setLayoutManager(new LinearLayoutManager(ctx));
        agendaView.setAdapter(new ConferenceHighLightAdapter(ctx, day.getSessions()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

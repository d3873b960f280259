/*
 * Hosts the agenda tab's day pager. onCreateView inflates the layout and binds agendaPager.
 * onViewCreated attaches the adapter once that field is set, and onDestroyView releases the
 * binding. Each day page comes from AgendaInnerFragment.newInstance with its position, and the
 * page count is read from the shared static day list whenever the pager asks.
 */
package com.dev.wse.conference;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dev.wse.R;

/**
 * Shows the agenda as one swipeable AgendaInnerFragment page per day of
 * ConferenceActivity.dataExpoAgenda.
 */
public class ConferenceAgendaFragment extends Fragment {

    @BindView(R.id.agendaPager)
    ViewPager agendaPager;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conference_agenda, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The days are nested in this tab, so their fragments belong to the child manager.
        agendaPager.setAdapter(new DaysPagerAdapter(getChildFragmentManager()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * FragmentPagerAdapter calls getItem only when the child manager holds no fragment for that
     * position, so each day page is built once and then reused.
     */
    private static class DaysPagerAdapter extends FragmentPagerAdapter {

        DaysPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return AgendaInnerFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Read on every call rather than cached; an empty day list gives a pager with no
            // pages.
            return ConferenceActivity.dataExpoAgenda.size();
        }
    }
}

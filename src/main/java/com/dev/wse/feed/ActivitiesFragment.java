/*
 * Shows a feed of activities that loads page by page as the list scrolls. onViewCreated attaches a
 * FeedActivitiesAdapter over dataList, adds a null entry as a loading placeholder, and registers a
 * scroll listener whose onLoadMore calls getFeedsList. getFeedsList is called only from onLoadMore
 * and from the RETRY actions. It fetches page pageNumber off the main thread and handles the
 * result on the main thread. There it drops the placeholder, then either appends the items and
 * advances pageNumber or shows a Snackbar. When offline, or when a request fails, an indefinite
 * Snackbar offers RETRY, which asks for the same page again.
 */
package com.dev.wse.feed;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dev.wse.R;
import com.dev.wse.feed.adapters.FeedActivitiesAdapter;
import com.dev.wse.feed.model.FeedActivitiesModel;
import com.dev.wse.retroRx.WseRetroRxService;
import com.dev.wse.utils.EndlessRecyclerViewScrollListener;
import com.dev.wse.utils.WseUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 */
public class ActivitiesFragment extends Fragment {


    @BindView(R.id.activitiesViewList)
    RecyclerView activitiesViewList;
    /**
     * One-based number of the next page to request. It rises only after a successful, non-empty
     * page.
     */
    private int pageNumber = 1;
    /**
     * Kept by the fragment and handed to the adapter. Every change here is followed by a notify
     * call on the adapter.
     */
    private List<FeedActivitiesModel.Datum> dataList = new ArrayList<>();

    private FeedActivitiesAdapter adapter;
    /**
     * Holds only the latest request, which is the one onDestroy cancels.
     */
    private Subscription subscription;
    private Unbinder unbinder;
    Context ctx;

    public ActivitiesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved for the layout manager, the adapter and the online check.
        ctx = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_activities, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list grows as pages arrive, so its size is not fixed.
        activitiesViewList.setHasFixedSize(false);
        activitiesViewList.setLayoutManager(linearLayoutManager);
        adapter = new FeedActivitiesAdapter(ctx, dataList);
        activitiesViewList.setAdapter(adapter);
        // A null entry stands for the loading row. On an empty list it lands at index 0, so item 0
        // is reported inserted.
        dataList.add(null);
        adapter.notifyItemInserted(dataList.size() - 1);
        // The listener watches the layout manager's scroll position and calls onLoadMore to
        // request more.
        activitiesViewList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                getFeedsList();
            }
        });

    }

    private void getFeedsList() {
        if (WseUtils.isOnline(ctx)) {
            // Runs the network call on a new thread and delivers results on the main thread, where
            // views and dataList may be touched.
            subscription = WseRetroRxService.getInstance().getActivities(pageNumber).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FeedActivitiesModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The placeholder stays and pageNumber is unchanged. RETRY asks for
                            // the same page again.
                            e.printStackTrace();
                            Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout),
                                    "Something went wrong!", Snackbar.LENGTH_INDEFINITE)
                                    .setAction("RETRY", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getFeedsList();
                                        }
                                    }).show();
                        }

                        @Override
                        public void onNext(FeedActivitiesModel response) {
                            // remove(null) takes out the first null. With ten items plus the
                            // placeholder, size drops from 11 to 10, and 10 is the placeholder's
                            // old index.
                            if (dataList.contains(null)) {
                                dataList.remove(null);
                                adapter.notifyItemRemoved(dataList.size());
                            }
                            if (response != null) {
                                // Only a success value of 1 counts. Any other value gets the error
                                // Snackbar.
                                if (response.getSuccess() == 1) {
                                    if (response.getData() != null && response.getData().size() > 0) {
                                        dataList.addAll(response.getData());
                                        pageNumber++;
                                        // The whole list is redrawn rather than just the added
                                        // range.
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // An empty page leaves pageNumber as it was, so the next
                                        // load asks for the same page.
                                        Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout),
                                                "No data!", Snackbar.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout),
                                            "Something went wrong!", Snackbar.LENGTH_SHORT).show();
                                }
                            } else {
                                Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout),
                                        "Something went wrong!", Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    });

        } else {
            // Stays until it is dismissed or RETRY is tapped; RETRY checks the connection again.
            Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout),
                    "No Internet Connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getFeedsList();
                        }
                    }).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A page that arrives after the screen is gone is dropped.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. dataList and pageNumber stay with the fragment.
        unbinder.unbind();
    }
}

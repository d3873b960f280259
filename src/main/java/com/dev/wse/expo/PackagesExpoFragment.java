/*
 * Shows three horizontal lists of expo packages, one for each of entries 0, 1 and 2 of
 * ExpoActivity.dataExpoPackages, and opens PackageDetailActivity with the tapped option's
 * getKeybenifits() value. ButterKnife binds the views in onCreateView, onViewCreated sets the
 * layout managers and title fonts, and setUserVisibleHint fills the lists only when the page is
 * visible and its view exists. onAttach must run first, because every later step uses ctx.
 * onDestroyView unbinds the views and clears the loaded flag, so the next view is filled again.
 */
package com.dev.wse.expo;

import android.content.Context;
import android.content.Intent;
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
import com.dev.wse.expo.adapters.DoersPackageAdapter;
import com.dev.wse.utils.RecyclerItemClickListener;

public class PackagesExpoFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Set in onAttach and never cleared; layout managers, adapters, fonts and intents all use it.
     */
    Context ctx;

    /**
     * The bound fields are package-private because PackagesExpoFragment_ViewBinding, in the same
     * package, assigns them directly.
     */
    @BindView(R.id.doersViewList)
    RecyclerView doersViewList;

    @BindView(R.id.growersViewList)
    RecyclerView growersViewList;

    @BindView(R.id.leadersViewList)
    RecyclerView leadersViewList;

    @BindView(R.id.titleOne)
    AppCompatTextView titleOne;

    @BindView(R.id.titleThree)
    AppCompatTextView titleThree;

    @BindView(R.id.titleTwo)
    AppCompatTextView titleTwo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ctx = context;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lists are filled the first time the fragment becomes visible once its views are bound,
        // and again for a new view. dataExpoPackages needs at least three entries, or get(2) throws
        // IndexOutOfBoundsException. The flag also stops the touch listeners from being added
        // again, which would open the detail screen once per stacked listener.
        if (isVisibleToUser && !_areResourcesLoaded && getView() != null) {
            // Every list uses DoersPackageAdapter; only the index into dataExpoPackages differs,
            // so entry 1 fills growers and entry 2 fills leaders.
            DoersPackageAdapter doersPackageAdapter = new DoersPackageAdapter(ctx, ExpoActivity.dataExpoPackages.get(0).getOptions());
            doersViewList.setAdapter(doersPackageAdapter);
            doersPackageAdapter.notifyDataSetChanged();

            DoersPackageAdapter growersPackageAdapter = new DoersPackageAdapter(ctx, ExpoActivity.dataExpoPackages.get(1).getOptions());
            growersViewList.setAdapter(growersPackageAdapter);
            growersPackageAdapter.notifyDataSetChanged();

            DoersPackageAdapter leadersPackageAdapter = new DoersPackageAdapter(ctx, ExpoActivity.dataExpoPackages.get(2).getOptions());
            leadersViewList.setAdapter(leadersPackageAdapter);
            leadersPackageAdapter.notifyDataSetChanged();

            // Taps arrive through a touch listener on the list rather than through the adapter,
            // and onItemClick receives the tapped position.
            doersViewList.addOnItemTouchListener(new RecyclerItemClickListener(ctx, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(ctx, PackageDetailActivity.class);
                    // The position indexes the same options list the adapter was built from, so
                    // both must use the same index. The "imgUrl" key carries the getKeybenifits()
                    // value.
                    intent.putExtra("imgUrl", ExpoActivity.dataExpoPackages.get(0).getOptions().get(position).getKeybenifits());
                    startActivity(intent);
                }
            }));
            growersViewList.addOnItemTouchListener(new RecyclerItemClickListener(ctx, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(ctx, PackageDetailActivity.class);
                    intent.putExtra("imgUrl", ExpoActivity.dataExpoPackages.get(1).getOptions().get(position).getKeybenifits());
                    startActivity(intent);
                }
            }));
            leadersViewList.addOnItemTouchListener(new RecyclerItemClickListener(ctx, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(ctx, PackageDetailActivity.class);
                    intent.putExtra("imgUrl", ExpoActivity.dataExpoPackages.get(2).getOptions().get(position).getKeybenifits());
                    startActivity(intent);
                }
            }));
            // Set last, so it becomes true only once every adapter and listener is attached.
            _areResourcesLoaded = true;
        }
    }

    /**
     * An instance field, so each fragment instance, and so each page of the pager, keeps its own
     * flag.
     */
    boolean _areResourcesLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_packages_expo, container, false);
        // Runs the generated binding, which fills the six @BindView fields before onViewCreated
        // reads them; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Nested scrolling is off for each list, so a list does not pass its scrolling on to a
        // nested-scrolling parent.
        doersViewList.setNestedScrollingEnabled(false);
        // Each list gets its own LinearLayoutManager because RecyclerView rejects a layout manager
        // that is already attached to another list.
        LinearLayoutManager lLayout = new LinearLayoutManager(ctx);
        lLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        // setHasFixedSize(false) lets the list's size follow its content once the adapters are set
        // later.
        doersViewList.setHasFixedSize(false);
        doersViewList.setLayoutManager(lLayout);

        growersViewList.setNestedScrollingEnabled(false);
        LinearLayoutManager growersLayout = new LinearLayoutManager(ctx);
        growersLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        growersViewList.setHasFixedSize(false);
        growersViewList.setLayoutManager(growersLayout);

        leadersViewList.setNestedScrollingEnabled(false);
        LinearLayoutManager leadersLayout = new LinearLayoutManager(ctx);
        leadersLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        leadersViewList.setHasFixedSize(false);
        leadersViewList.setLayoutManager(leadersLayout);

        // One Typeface is loaded from the assets for each new view and is shared by the three
        // titles; a missing font file makes createFromAsset throw.
        Typeface type = Typeface.createFromAsset(ctx.getAssets(),"fonts/Oswald-Bold.ttf");
        titleOne.setTypeface(type);
        titleThree.setTypeface(type);
        titleTwo.setTypeface(type);

        // A page shown before its view existed, such as the pager's first, fills here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so nothing may touch them until onCreateView binds a new view.
        unbinder.unbind();
        _areResourcesLoaded = false;
    }
}

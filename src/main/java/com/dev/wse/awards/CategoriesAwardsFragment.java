/*
 * Shows the awards categories tab as an expandable list filled from AwardsActivity.dataCategories,
 * which must hold data before the view is created. The context saved in onAttach is passed to the
 * adapter in onViewCreated; views are bound in onCreateView and unbound in onDestroyView, so the
 * list field is usable only between those two calls.
 */
package com.dev.wse.awards;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dev.wse.R;
import com.dev.wse.awards.adapter.AwardsCategoryAdapter;
import com.dev.wse.utils.NonScrollExpandableListView;

/**
 * Awards categories tab: each category of AwardsActivity.dataCategories expands to its bullets.
 */
public class CategoriesAwardsFragment extends Fragment {

    @BindView(R.id.categoriesList)
    NonScrollExpandableListView categoriesList;

    private Unbinder unbinder;

    Context ctx;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ctx = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories_awards, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoriesList.setAdapter(new AwardsCategoryAdapter(ctx, AwardsActivity.dataCategories));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field; categoriesList stays null until onCreateView binds a new view.
        unbinder.unbind();
    }
}

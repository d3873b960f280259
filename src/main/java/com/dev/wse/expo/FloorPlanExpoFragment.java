/*
 * Puts a single image into the fragment's view. onCreateView inflates and binds the layout.
 * onViewCreated starts the image request once floorPlanImage has been set, and onDestroyView
 * undoes the binding. The URL is read from the static field at the moment the view is created, so
 * it must already hold a value by then.
 */
package com.dev.wse.expo;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dev.wse.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the expo floor plan, loaded with Picasso from ExpoActivity.floorPlanImageUrl.
 */
public class FloorPlanExpoFragment extends Fragment {
    private Unbinder unbinder;
    Context ctx;

    @BindView(R.id.floorPlanImage)
    AppCompatImageView floorPlanImage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attached context is kept for Picasso.with in onViewCreated, which runs after attach.
        ctx = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_floor_plan_expo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Picasso.with(ctx).load(ExpoActivity.floorPlanImageUrl).into(floorPlanImage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onCreateView having stored unbinder; afterwards floorPlanImage is null
        // until the view is created again.
        unbinder.unbind();
    }
}

/*
 * Connects CampaignDetailActivity's annotated fields and click methods to the views of its layout.
 * ButterKnife.bind(this) in the activity creates it with the activity as target. The constructor
 * looks up each view by id and assigns it, then attaches debounced click listeners that call
 * clickParticipate and clickViewQueries. unbind reverses all of this and may be called only once.
 */
package com.dev.wse.campaign;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.wse.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class CampaignDetailActivity_ViewBinding<T extends CampaignDetailActivity> implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    protected T target;

    /**
     * The two click views are kept so that unbind can detach their listeners.
     */
    private View view2131558584;

    private View view2131558585;

    public CampaignDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.coverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'coverImage'", AppCompatImageView.class);
        target.campaignName = Utils.findRequiredViewAsType(source, R.id.campaignName, "field 'campaignName'", AppCompatTextView.class);
        target.infoViewList = Utils.findRequiredViewAsType(source, R.id.infoViewList, "field 'infoViewList'", RecyclerView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", FloatingActionMenu.class);
        target.btnEXHIBIT = Utils.findRequiredViewAsType(source, R.id.btnEXHIBIT, "field 'btnEXHIBIT'", FloatingActionButton.class);
        target.btnSPONSOR = Utils.findRequiredViewAsType(source, R.id.btnSPONSOR, "field 'btnSPONSOR'", FloatingActionButton.class);
        target.btnTICKET = Utils.findRequiredViewAsType(source, R.id.btnTICKET, "field 'btnTICKET'", FloatingActionButton.class);

        view = Utils.findRequiredView(source, R.id.participate, "method 'clickParticipate'");
        view2131558584 = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a
        // double tap makes only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickParticipate();
            }
        });
        view = Utils.findRequiredView(source, R.id.viewQueries, "method 'clickViewQueries'");
        view2131558585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickViewQueries();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.coverImage = null;
        target.campaignName = null;
        target.infoViewList = null;
        target.menu = null;
        target.btnEXHIBIT = null;
        target.btnSPONSOR = null;
        target.btnTICKET = null;

        // Removing the listeners drops their references to the target, which the anonymous
        // listeners capture.
        view2131558584.setOnClickListener(null);
        view2131558584 = null;
        view2131558585.setOnClickListener(null);
        view2131558585 = null;

        this.target = null;
    }
}

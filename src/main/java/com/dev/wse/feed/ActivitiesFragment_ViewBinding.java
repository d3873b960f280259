/*
 * Points the fragment's activitiesViewList field at its RecyclerView when constructed. unbind
 * nulls that field and then drops the fragment reference.
 */
package com.dev.wse.feed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds activitiesViewList for a ActivitiesFragment. unbind releases it.
 */
public class ActivitiesFragment_ViewBinding<T extends ActivitiesFragment> implements Unbinder {
    protected T target;

    public ActivitiesFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Fails if no view has this id or the view is not a RecyclerView. The quoted text names
        // the field in that failure.
        target.activitiesViewList = Utils.findRequiredViewAsType(source, R.id.activitiesViewList, "field 'activitiesViewList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target at its end, so a second call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.activitiesViewList = null;

        this.target = null;
    }
}

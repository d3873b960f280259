/*
 * Fills the fragment's newsViewList from the source view and clears it on unbind. target is nulled
 * last, so a repeated unbind throws.
 */
package com.dev.wse.feed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds newsViewList for a NewsFragment. unbind releases it.
 */
public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
    protected T target;

    public NewsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Fails if the id is absent or the view is not a RecyclerView.
        target.newsViewList = Utils.findRequiredViewAsType(source, R.id.newsViewList, "field 'newsViewList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.newsViewList = null;

        this.target = null;
    }
}

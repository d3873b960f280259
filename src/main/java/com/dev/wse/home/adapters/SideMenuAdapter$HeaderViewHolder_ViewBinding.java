/*
 * Assigns a HeaderViewHolder's banner image, user image and name views by looking each id up in
 * the row view, and sets them back to null on unbind.
 */
package com.dev.wse.home.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class SideMenuAdapter$HeaderViewHolder_ViewBinding<T extends SideMenuAdapter.HeaderViewHolder> implements Unbinder {
    protected T target;

    public SideMenuAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing one of these ids fails here instead of
        // leaving the field null.
        target.backBannerImage = Utils.findRequiredViewAsType(source, R.id.backBannerImage, "field 'backBannerImage'", AppCompatImageView.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", AppCompatImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null last, so a second unbind sees null and throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBannerImage = null;
        target.userImage = null;
        target.userName = null;

        this.target = null;
    }
}

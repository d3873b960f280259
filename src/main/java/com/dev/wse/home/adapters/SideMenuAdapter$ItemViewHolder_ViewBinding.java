/*
 * Assigns an ItemViewHolder's name text view and icon button by id from the row view, and sets
 * both to null in unbind; because target is cleared at the end, a second unbind throws.
 */
package com.dev.wse.home.adapters;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

public class SideMenuAdapter$ItemViewHolder_ViewBinding<T extends SideMenuAdapter.ItemViewHolder> implements Unbinder {
    protected T target;

    public SideMenuAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", AppCompatTextView.class);
        // The icon is requested as an AppCompatImageButton, so the view with this id in the row
        // layout must be of that type.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemName = null;
        target.icon = null;

        this.target = null;
    }
}

/*
 * Sets the title and text fields of a campaign detail row holder when the holder is created,
 * failing at once if the row layout lacks either id or holds another view type there. unbind nulls
 * both fields and the target, and a second call throws IllegalStateException.
 */
package com.dev.wse.campaign.adapters;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds and clears the title and text views of a campaign detail row.
 */
public class CampaignDetailAdapter$DetailViewHolder_ViewBinding<T extends CampaignDetailAdapter.DetailViewHolder> implements Unbinder {
  protected T target;

  public CampaignDetailAdapter$DetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detailTitle, "field 'detailTitle'", AppCompatTextView.class);
    target.detailDescription = Utils.findRequiredViewAsType(source, R.id.detailDescription, "field 'detailDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailTitle = null;
    target.detailDescription = null;

    this.target = null;
  }
}

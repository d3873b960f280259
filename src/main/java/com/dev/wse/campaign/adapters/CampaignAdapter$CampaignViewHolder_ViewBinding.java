/*
 * Sets the image and name fields of a campaign card holder from the card's view when the holder is
 * built, failing at once on a missing id or a wrong view type. unbind nulls both fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.dev.wse.campaign.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Binds and clears the picture and name views of a campaign card.
 */
public class CampaignAdapter$CampaignViewHolder_ViewBinding<T extends CampaignAdapter.CampaignViewHolder> implements Unbinder {
  protected T target;

  public CampaignAdapter$CampaignViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.campaignImage = Utils.findRequiredViewAsType(source, R.id.campaignImage, "field 'campaignImage'", AppCompatImageView.class);
    target.campaignName = Utils.findRequiredViewAsType(source, R.id.campaignName, "field 'campaignName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.campaignImage = null;
    target.campaignName = null;

    this.target = null;
  }
}

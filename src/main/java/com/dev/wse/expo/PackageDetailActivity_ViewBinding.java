/*
 * Each lookup in the constructor fails fast on a missing or mistyped view and leaves the later
 * fields unset. Unbind nulls the three activity fields and then its own target reference, so it
 * can run only once. A second call throws IllegalStateException.
 */
package com.dev.wse.expo;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.wse.R;

/**
 * Fills the package detail screen's toolbar, image and progress bar, and clears them on unbind.
 */
public class PackageDetailActivity_ViewBinding<T extends PackageDetailActivity> implements Unbinder {
  protected T target;

  public PackageDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.packageDetailView = Utils.findRequiredViewAsType(source, R.id.packageDetailView, "field 'packageDetailView'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.packageDetailView = null;
    target.progressBar = null;

    // Dropping the target after the fields turns a repeated unbind into the exception above.
    this.target = null;
  }
}

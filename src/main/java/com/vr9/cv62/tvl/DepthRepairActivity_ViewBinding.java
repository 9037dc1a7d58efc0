/*
 * Binds five views of a DepthRepairActivity, found by id under the given source view, into the
 * activity's fields and later clears them. The constructor uses Butter Knife's
 * findRequiredViewAsType, which throws an IllegalStateException when an id is missing or its view
 * has another type. unbind nulls the fields and the stored activity, so each binding can be
 * unbound only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.timqi.sectorprogressview.ColorfulRingProgressView;

public class DepthRepairActivity_ViewBinding implements Unbinder {
  public DepthRepairActivity activity;

  @UiThread
  public DepthRepairActivity_ViewBinding(DepthRepairActivity activity, View source) {
    this.activity = activity;

    activity.ivPowerMode = Utils.findRequiredViewAsType(source, R.id.ivPowerMode, "field 'ivPowerMode'", ImageView.class);
    activity.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ColorfulRingProgressView.class);
    activity.tv_progress_tips = Utils.findRequiredViewAsType(source, R.id.tv_progress_tips, "field 'tv_progress_tips'", TextView.class);
    activity.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    activity.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepthRepairActivity target = activity;
    // The stored activity is nulled just below, so a second unbind call fails here instead of
    // silently touching an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ivPowerMode = null;
    target.progressView = null;
    target.tv_progress_tips = null;
    target.rl_ad = null;
    target.fl_ad = null;
  }
}

/*
 * Binds six views of a DepthRepairResultActivity, found by id under the source view, into its
 * public fields, and clears them again in unbind. Each lookup goes through findRequiredViewAsType,
 * which throws when the layout lacks the id or the view has another type, so a layout without any
 * of these ids cannot be bound. The stored activity is nulled on unbind, so only one unbind is
 * allowed.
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

public class DepthRepairResultActivity_ViewBinding implements Unbinder {
  public DepthRepairResultActivity activity;

  @UiThread
  public DepthRepairResultActivity_ViewBinding(DepthRepairResultActivity activity, View source) {
    this.activity = activity;

    activity.iv_notch = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
    activity.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    activity.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    activity.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepthRepairResultActivity target = activity;
    // Because activity is set to null right after this check, a repeated unbind throws rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // The activity's fields are cleared as well, so the activity must not touch these views after
    // unbind.
    target.iv_notch = null;
    target.tv_nav_title = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.rl_ad = null;
    target.fl_ad = null;
  }
}

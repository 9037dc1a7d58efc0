/*
 * Binds the annotated view fields of HomeFragment. The constructor looks up each id in the source
 * view and casts it to the field's type, and Utils throws if a view is missing or has the wrong
 * type. unbind sets every field back to null, and only one call is allowed.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.view.CircleProgress;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; unbind's null check relies on it to detect a
   * second call.
   */
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.iv_notch = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
    // Looked up without a cast, since the field is a plain View.
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    target.cl_warn = Utils.findRequiredViewAsType(source, R.id.cl_warn, "field 'cl_warn'", ConstraintLayout.class);
    target.tv_repair_now = Utils.findRequiredViewAsType(source, R.id.tv_repair_now, "field 'tv_repair_now'", TextView.class);
    target.tv_detection_now = Utils.findRequiredViewAsType(source, R.id.tv_detection_now, "field 'tv_detection_now'", TextView.class);
    target.tvBatteryPercent = Utils.findRequiredViewAsType(source, R.id.tvBatteryPercent, "field 'tvBatteryPercent'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
    target.tvPercentUnit = Utils.findRequiredViewAsType(source, R.id.tvPercentUnit, "field 'tvPercentUnit'", TextView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", CircleProgress.class);
    target.ivBgDisc = Utils.findRequiredViewAsType(source, R.id.ivBgDisc, "field 'ivBgDisc'", ImageView.class);
    target.iv_battery_health = Utils.findRequiredViewAsType(source, R.id.iv_battery_health, "field 'iv_battery_health'", ImageView.class);
    target.tv_battery_health = Utils.findRequiredViewAsType(source, R.id.tv_battery_health, "field 'tv_battery_health'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.iv_status_two = Utils.findRequiredViewAsType(source, R.id.iv_status_two, "field 'iv_status_two'", ImageView.class);
    target.tv_status_tips = Utils.findRequiredViewAsType(source, R.id.tv_status_tips, "field 'tv_status_tips'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.rl_style = Utils.findRequiredViewAsType(source, R.id.rl_style, "field 'rl_style'", RelativeLayout.class);
    target.rtl_type = Utils.findRequiredViewAsType(source, R.id.rtl_type, "field 'rtl_type'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    // Each field bound in the constructor is set to null here, so the fragment no longer holds
    // references to these views.
    target.iv_notch = null;
    target.viewTag = null;
    target.iv_new_update = null;
    target.cl_warn = null;
    target.tv_repair_now = null;
    target.tv_detection_now = null;
    target.tvBatteryPercent = null;
    target.tvUseTime = null;
    target.tvPercentUnit = null;
    target.circleProgress = null;
    target.ivBgDisc = null;
    target.iv_battery_health = null;
    target.tv_battery_health = null;
    target.tv_status = null;
    target.iv_status_two = null;
    target.tv_status_tips = null;
    target.iv_status = null;
    target.rl_style = null;
    target.rtl_type = null;
  }
}

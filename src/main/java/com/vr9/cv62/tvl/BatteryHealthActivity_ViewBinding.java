/*
 * Connects BatteryHealthActivity's bound fields to the views in its layout. The constructor looks
 * up each id under source, checks its type and assigns it to the matching public field, and unbind
 * clears them all. The quoted field description passed with each lookup appears only in the error
 * raised when a view is missing or has the wrong type.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BatteryHealthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  public BatteryHealthActivity target;

  @UiThread
  public BatteryHealthActivity_ViewBinding(BatteryHealthActivity target, View source) {
    this.target = target;

    // Every view here is required, so binding fails at once if the layout lacks an id, rather than
    // leaving a null field to fail later.
    target.iv_notch = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
    target.tvBatteryStatus = Utils.findRequiredViewAsType(source, R.id.tvBatteryStatus, "field 'tvBatteryStatus'", TextView.class);
    target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tvHealth, "field 'tvHealth'", TextView.class);
    target.tvEstimate = Utils.findRequiredViewAsType(source, R.id.tvEstimate, "field 'tvEstimate'", TextView.class);
    target.tvCharging = Utils.findRequiredViewAsType(source, R.id.tvCharging, "field 'tvCharging'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tvOriginal, "field 'tvOriginal'", TextView.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tvVoltage, "field 'tvVoltage'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    target.clBatteryHealth = Utils.findRequiredViewAsType(source, R.id.clBatteryHealth, "field 'clBatteryHealth'", ConstraintLayout.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.ivShadow, "field 'ivShadow'", ImageView.class);
    target.lnChargingNumber = Utils.findRequiredViewAsType(source, R.id.lnChargingNumber, "field 'lnChargingNumber'", LinearLayout.class);
    target.tvDischarging = Utils.findRequiredViewAsType(source, R.id.tvDischarging, "field 'tvDischarging'", TextView.class);
    target.tvOldPercent = Utils.findRequiredViewAsType(source, R.id.tvOldPercent, "field 'tvOldPercent'", TextView.class);
    target.tvNewPercent = Utils.findRequiredViewAsType(source, R.id.tvNewPercent, "field 'tvNewPercent'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryHealthActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once bindings are cleared.
    target.iv_notch = null;
    target.tvBatteryStatus = null;
    target.tvHealth = null;
    target.tvEstimate = null;
    target.tvCharging = null;
    target.tvOriginal = null;
    target.tvVoltage = null;
    target.tvTemperature = null;
    target.clBatteryHealth = null;
    target.ivShadow = null;
    target.lnChargingNumber = null;
    target.tvDischarging = null;
    target.tvOldPercent = null;
    target.tvNewPercent = null;
    target.tvTip = null;
  }
}

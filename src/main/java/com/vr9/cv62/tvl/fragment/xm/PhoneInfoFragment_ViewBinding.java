/*
 * Looks up twenty-two views of PhoneInfoFragment's layout by id, one ImageView and twenty-one
 * TextViews, and stores each in the fragment field of the same name. unbind nulls all of them. No
 * listeners are set, so binding and unbinding touch only fields. The lookups run in order, and the
 * first missing or mistyped view stops the constructor with the remaining fields unassigned.
 */
package com.vr9.cv62.tvl.fragment.xm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class PhoneInfoFragment_ViewBinding implements Unbinder {
  public PhoneInfoFragment target;

  @UiThread
  public PhoneInfoFragment_ViewBinding(PhoneInfoFragment target, View source) {
    this.target = target;

    // iv_notch must be an ImageView; a view with this id of another class fails the cast check
    // here.
    target.iv_notch = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
    // Only references are stored from here on; no text is set on any of these views in this class.
    target.tvSystemVersion = Utils.findRequiredViewAsType(source, R.id.tvSystemVersion, "field 'tvSystemVersion'", TextView.class);
    target.tvPhoneModel = Utils.findRequiredViewAsType(source, R.id.tvPhoneModel, "field 'tvPhoneModel'", TextView.class);
    target.tvScreenSize = Utils.findRequiredViewAsType(source, R.id.tvScreenSize, "field 'tvScreenSize'", TextView.class);
    target.tvScreenPixel = Utils.findRequiredViewAsType(source, R.id.tvScreenPixel, "field 'tvScreenPixel'", TextView.class);
    target.tvUsePercent = Utils.findRequiredViewAsType(source, R.id.tvUsePercent, "field 'tvUsePercent'", TextView.class);
    target.tvFreeSpace = Utils.findRequiredViewAsType(source, R.id.tvFreeSpace, "field 'tvFreeSpace'", TextView.class);
    target.tvLastBoot = Utils.findRequiredViewAsType(source, R.id.tvLastBoot, "field 'tvLastBoot'", TextView.class);
    target.tvRunningTime = Utils.findRequiredViewAsType(source, R.id.tvRunningTime, "field 'tvRunningTime'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tvVoltage, "field 'tvVoltage'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    target.tvBatteryStatus = Utils.findRequiredViewAsType(source, R.id.tvBatteryStatus, "field 'tvBatteryStatus'", TextView.class);
    target.tvBatteryLevel = Utils.findRequiredViewAsType(source, R.id.tvBatteryLevel, "field 'tvBatteryLevel'", TextView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tvCamera, "field 'tvCamera'", TextView.class);
    target.tvCpu = Utils.findRequiredViewAsType(source, R.id.tvCpu, "field 'tvCpu'", TextView.class);
    target.tvRam = Utils.findRequiredViewAsType(source, R.id.tvRam, "field 'tvRam'", TextView.class);
    target.tvInternalStorage = Utils.findRequiredViewAsType(source, R.id.tvInternalStorage, "field 'tvInternalStorage'", TextView.class);
    target.tvNetworkType = Utils.findRequiredViewAsType(source, R.id.tvNetworkType, "field 'tvNetworkType'", TextView.class);
    target.tvCores = Utils.findRequiredViewAsType(source, R.id.tvCores, "field 'tvCores'", TextView.class);
    target.tvIpAddress = Utils.findRequiredViewAsType(source, R.id.tvIpAddress, "field 'tvIpAddress'", TextView.class);
    // Last lookup; once it returns, every field is non-null until unbind.
    target.tvSubnetMask = Utils.findRequiredViewAsType(source, R.id.tvSubnetMask, "field 'tvSubnetMask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets this.target be cleared before the fields are touched.
    PhoneInfoFragment target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling lets the old views be collected while the fragment object outlives its view.
    target.iv_notch = null;
    target.tvSystemVersion = null;
    target.tvPhoneModel = null;
    target.tvScreenSize = null;
    target.tvScreenPixel = null;
    target.tvUsePercent = null;
    target.tvFreeSpace = null;
    target.tvLastBoot = null;
    target.tvRunningTime = null;
    target.tvBrand = null;
    target.tvVoltage = null;
    target.tvTemperature = null;
    target.tvBatteryStatus = null;
    target.tvBatteryLevel = null;
    target.tvCamera = null;
    target.tvCpu = null;
    target.tvRam = null;
    target.tvInternalStorage = null;
    target.tvNetworkType = null;
    target.tvCores = null;
    target.tvIpAddress = null;
    // This list matches the constructor's one for one; adding a view means changing both places.
    target.tvSubnetMask = null;
  }
}

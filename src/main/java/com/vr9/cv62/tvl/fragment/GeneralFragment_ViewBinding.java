/*
 * Fills GeneralFragment's iv_screen, btn_reward_ad and iv_xm_ttzq fields from the inflated layout
 * and clears them in unbind. No listeners are attached, so unbinding only nulls fields. Each
 * lookup also checks the view's class, and a missing or mistyped view stops the constructor.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class GeneralFragment_ViewBinding implements Unbinder {
  public GeneralFragment target;

  @UiThread
  public GeneralFragment_ViewBinding(GeneralFragment target, View source) {
    this.target = target;

    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.btn_reward_ad = Utils.findRequiredViewAsType(source, R.id.btn_reward_ad, "field 'btn_reward_ad'", Button.class);
    target.iv_xm_ttzq = Utils.findRequiredViewAsType(source, R.id.iv_xm_ttzq, "field 'iv_xm_ttzq'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralFragment target = this.target;
    // The first unbind nulls target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.btn_reward_ad = null;
    target.iv_xm_ttzq = null;
  }
}

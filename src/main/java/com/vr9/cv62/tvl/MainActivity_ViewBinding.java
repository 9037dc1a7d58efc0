/*
 * Binds MainActivity's three tab radio buttons and background layout, and routes clicks on the
 * three tab containers to onViewClicked. The containers are kept in fields so unbind can remove
 * their listeners as well as null the activity's fields. Clicks pass through Butter Knife's
 * DebouncingOnClickListener, which ignores further clicks on any debounced view until a reset it
 * posts to the main thread after each click has run. Every lookup uses a findRequired call, which
 * throws if the layout lacks the id.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity activity;

  /**
   * Held only so unbind can detach this container's click listener.
   */
  public View abnormalBatteryView;

  public View homeView;

  public View phoneInfoView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;

    activity.rbt_main_home = Utils.findRequiredViewAsType(source, R.id.rbt_main_home, "field 'rbt_main_home'", RadioButton.class);
    activity.rbt_main_abnormal_battery = Utils.findRequiredViewAsType(source, R.id.rbt_main_abnormal_battery, "field 'rbt_main_abnormal_battery'", RadioButton.class);
    activity.rbt_main_phone_info = Utils.findRequiredViewAsType(source, R.id.rbt_main_phone_info, "field 'rbt_main_phone_info'", RadioButton.class);
    activity.csl_home_bg = Utils.findRequiredViewAsType(source, R.id.csl_home_bg, "field 'csl_home_bg'", ConstraintLayout.class);
    View view;
    // One local variable is reused for each container; the fields below keep each found view.
    view = Utils.findRequiredView(source, R.id.rl_main_abnormal_battery, "method 'onViewClicked'");
    abnormalBatteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_home, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_phone_info, "method 'onViewClicked'");
    phoneInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = activity;
    // A second unbind throws here because the stored activity was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.rbt_main_home = null;
    target.rbt_main_abnormal_battery = null;
    target.rbt_main_phone_info = null;
    target.csl_home_bg = null;

    // Listeners are removed before the references are dropped so the containers no longer call
    // into the activity.
    abnormalBatteryView.setOnClickListener(null);
    abnormalBatteryView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    phoneInfoView.setOnClickListener(null);
    phoneInfoView = null;
  }
}

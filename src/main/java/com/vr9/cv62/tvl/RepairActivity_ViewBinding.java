/*
 * Binds four views of a RepairActivity, looked up by id under the source view with
 * findRequiredViewAsType, which throws if an id is absent or has another type. unbind nulls those
 * fields and the stored activity, so the activity must not use the views afterwards and a binding
 * can be unbound once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RepairActivity_ViewBinding implements Unbinder {
  public RepairActivity activity;

  @UiThread
  public RepairActivity_ViewBinding(RepairActivity activity, View source) {
    this.activity = activity;

    activity.iv_repair = Utils.findRequiredViewAsType(source, R.id.iv_repair, "field 'iv_repair'", ImageView.class);
    activity.iv_repair_small = Utils.findRequiredViewAsType(source, R.id.iv_repair_small, "field 'iv_repair_small'", ImageView.class);
    activity.iv_repair_big = Utils.findRequiredViewAsType(source, R.id.iv_repair_big, "field 'iv_repair_big'", ImageView.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairActivity target = activity;
    // Nulling activity below makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.iv_repair = null;
    target.iv_repair_small = null;
    target.iv_repair_big = null;
    target.tv_title = null;
  }
}

/*
 * Binds BatteryTipsFragment to its layout. The constructor finds the three tip views by id,
 * requiring each to exist with the right type. It then loads the title and notice string arrays
 * from the resources of the source view's context. unbind clears the view fields and the target,
 * and throws if called twice.
 */
package com.vr9.cv62.tvl.fragment.xm;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class BatteryTipsFragment_ViewBinding implements Unbinder {
    public BatteryTipsFragment target;

    @UiThread
    public BatteryTipsFragment_ViewBinding(BatteryTipsFragment target, View source) {
        this.target = target;

        target.ivTipIcon = Utils.findRequiredViewAsType(source, R.id.ivTipIcon, "field 'ivTipIcon'", ImageView.class);
        target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tvTipTitle, "field 'tvTipTitle'", TextView.class);
        target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tvTipContent, "field 'tvTipContent'", TextView.class);

        // The string arrays are taken from the source view's context, so they follow that
        // context's resources and locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.tipTitle = res.getStringArray(R.array.battery_tip_title);
        target.tipNotice = res.getStringArray(R.array.battery_tip_notice);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatteryTipsFragment target = this.target;
        // A null target means unbind already ran, so a second call is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; tipTitle and tipNotice keep their string arrays.
        target.ivTipIcon = null;
        target.tvTipTitle = null;
        target.tvTipContent = null;
    }
}

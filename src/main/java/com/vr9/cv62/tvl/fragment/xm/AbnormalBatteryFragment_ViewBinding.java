/*
 * Binds the health screen's views to AbnormalBatteryFragment and releases them. The constructor
 * looks up every bound field by its id in the source view and assigns a view of the required type.
 * unbind clears those same fields and drops the target, and a second call throws. The fields set
 * here must match the @BindView fields of the fragment, one for one.
 */
package com.vr9.cv62.tvl.fragment.xm;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class AbnormalBatteryFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, set until unbind runs; a null here means the bindings were already
     * cleared.
     */
    public AbnormalBatteryFragment target;

    @UiThread
    public AbnormalBatteryFragment_ViewBinding(AbnormalBatteryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing from the layout or
        // has another type; the quoted field text is used in that error message.
        target.iv_notch = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
        target.progressBar_remaining_memory = Utils.findRequiredViewAsType(source, R.id.progressBar_remaining_memory, "field 'progressBar_remaining_memory'", ProgressBar.class);
        target.progressBar_memory = Utils.findRequiredViewAsType(source, R.id.progressBar_memory, "field 'progressBar_memory'", ProgressBar.class);
        target.tv_tv_main_memory_percent = Utils.findRequiredViewAsType(source, R.id.tv_tv_main_memory_percent, "field 'tv_tv_main_memory_percent'", TextView.class);
        target.tv_tv_main_memory_remaining_percent = Utils.findRequiredViewAsType(source, R.id.tv_tv_main_memory_remaining_percent, "field 'tv_tv_main_memory_remaining_percent'", TextView.class);

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvFourG = Utils.findRequiredViewAsType(source, R.id.tvFourG, "field 'tvFourG'", TextView.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tvWifi, "field 'tvWifi'", TextView.class);
        target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tvPhoto, "field 'tvPhoto'", TextView.class);
        target.tvMusic = Utils.findRequiredViewAsType(source, R.id.tvMusic, "field 'tvMusic'", TextView.class);
        target.tvMovie = Utils.findRequiredViewAsType(source, R.id.tvMovie, "field 'tvMovie'", TextView.class);
        target.tvGame = Utils.findRequiredViewAsType(source, R.id.tvGame, "field 'tvGame'", TextView.class);

        target.tv_optimize_now = Utils.findRequiredViewAsType(source, R.id.tv_optimize_now, "field 'tv_optimize_now'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field nulled first, so a repeated unbind reaches
        // the null check and throws.
        AbnormalBatteryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the fragment's references to views from a destroyed
        // layout, so they can be released.
        target.iv_notch = null;
        target.progressBar_remaining_memory = null;
        target.progressBar_memory = null;
        target.tv_tv_main_memory_percent = null;
        target.tv_tv_main_memory_remaining_percent = null;

        target.tvPhone = null;
        target.tvFourG = null;
        target.tvWifi = null;
        target.tvPhoto = null;
        target.tvMusic = null;
        target.tvMovie = null;
        target.tvGame = null;

        target.tv_optimize_now = null;
    }
}

/*
 * Runs a timed progress sequence for a repair type read from the "type" extra, with a spinning
 * icon and a ring that fills from 0 to 100. A background thread steps the progress and posts each
 * value to the UI thread. For type 3 it changes system settings at fixed points. At 100 it opens
 * BatteryHealthActivity for type 1, or DepthRepairResultActivity with the type for any other, then
 * finishes. A banner ad appears when AdConfig allows it and the user has not closed it before for
 * the same type.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.BannerAdCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.vr9.cv62.tvl.base.BaseActivity;

import com.vr9.cv62.tvl.utils.AdConfig;
import com.vr9.cv62.tvl.utils.SystemSettingUtil;

public class DepthRepairActivity extends BaseActivity {

    @BindView(R.id.fl_ad)
    public FrameLayout fl_ad;

    @BindView(R.id.rl_ad)
    public RelativeLayout rl_ad;

    @BindView(R.id.progressView)
    public ColorfulRingProgressView progressView;

    @BindView(R.id.ivPowerMode)
    public ImageView ivPowerMode;

    @BindView(R.id.tv_progress_tips)
    public TextView tv_progress_tips;

    /**
     * Type 3 also occurs: it sets no tip in initView and instead drives the settings adjustments
     * in startProgressThread.
     */
    public int repairType; // 0-深度修复，1-深度检测，2-深度优化


    @Override
    public int getLayout() {
        return R.layout.activity_depth_repair;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        repairType = getIntent().getIntExtra("type", 0);
        // Any type outside 0 to 2 keeps the layout's tip text here.
        switch (repairType) {
            case 0:
                tv_progress_tips.setText("深度修复中...");
                break;
            case 1:
                tv_progress_tips.setText("深度检测中...");
                break;
            case 2:
                tv_progress_tips.setText("深度优化中...");
                break;
        }

        startRotateAnimation();
        startProgressThread();

        // The preference key includes the type, so closing the banner for one type keeps it hidden
        // only for that type on later visits.
        if (AdConfig.isShowAd() && PreferenceUtil.getBoolean("isShowBannerForDepthRepair" + repairType, true)) {
            BFYAdMethod.showBannerAd(this, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), fl_ad, new BannerAdCallback() {
                @Override
                public void onHide() {
                    rl_ad.setVisibility(View.GONE);
                }

                @Override
                public void onShow() {
                    rl_ad.setVisibility(View.VISIBLE);
                }
            });
        }

        addClick(new int[]{R.id.iv_ad_close}, v -> {
            // Ignores the close tap while the activity is finishing.
            if (isFinishing()) return;
            PreferenceUtil.put("isShowBannerForDepthRepair" + repairType, false);
            rl_ad.setVisibility(View.GONE);
        });
    }

    /**
     * 调整屏幕方向
     */
    public final void adjustOrientation() {
        SystemSettingUtil.setAutoRotate(this, 0);
    }

    /**
     * 调整屏幕灭屏时长
     */
    public final void adjustExtinction() {
        SystemSettingUtil.setScreenTimeout(this, 15);
    }

    /**
     * 调整系统震动
     */
    public final void adjustVibration() {
        SystemSettingUtil.setVibration(this, 0);
    }

    /**
     * 调整系统触摸反馈
     */
    public final void adjustSystemTouch() {
        SystemSettingUtil.setTouchFeedback(this, 0);
    }

    /**
     * 调整屏幕亮度
     */
    public final void adjustBrightness() {

        // The current value picks one of two fixed targets: above 255 it sets 1200, otherwise 76.
        // The brightness mode is then switched to manual.
        if (SystemSettingUtil.getBrightness(this) > 255) {
            SystemSettingUtil.setBrightness(this, 1200);
        } else {
            SystemSettingUtil.setBrightness(this, 76);
        }

        SystemSettingUtil.setBrightnessMode(this, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    @SuppressLint("SetTextI18n")
    public final void startProgressThread() {
        // One pass per 0.25 step from 0 to 100 inclusive gives 401 updates, each after a 5 ms
        // sleep, so the sequence takes at least about two seconds.
        new Thread(() -> {
            float progress = 0;
            do {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Checked after each sleep, so no further update is posted once finishing has
                // begun.
                if (isFinishing()) break;
                // The lambda needs an effectively final copy of the changing loop value.
                float finalProgress = progress;
                this.runOnUiThread(() -> {
                    progressView.setPercent(finalProgress);
                    // Adding 0.25 is exact in float, so each threshold 0, 16, 34, 52, 70 and 85 is
                    // hit exactly once, and each setting changes once per run.
                    if (repairType == 3) {
                        if (finalProgress == 0) {
                            tv_progress_tips.setText(R.string.adjust_brightness);
                            adjustBrightness();
                        } else if (finalProgress == 16) {
                            tv_progress_tips.setText(R.string.adjust_extinction);
                            adjustExtinction();
                        } else if (finalProgress == 34) {
                            tv_progress_tips.setText(R.string.adjust_orientation);
                            adjustOrientation();
                        } else if (finalProgress == 52) {
                            tv_progress_tips.setText(R.string.adjust_system_touch);
                            adjustSystemTouch();
                        } else if (finalProgress == 70) {
                            tv_progress_tips.setText(R.string.adjust_system_vibration);
                            adjustVibration();
                        } else if (finalProgress == 85) {
                            tv_progress_tips.setText(R.string.adjust_bluetooth);
                            SystemSettingUtil.toggleBluetooth();
                        }
                    }

                    // 100 is the last value the loop posts, so the next screen is opened once.
                    if (finalProgress == 100) {
                        if (repairType == 1) {
                            startActivity(new Intent(this, BatteryHealthActivity.class));
                            finish();
                            ToastUtils.showShort("优化成功");
                        } else {
                            Intent intent = new Intent(this, DepthRepairResultActivity.class);
                            intent.putExtra("type", repairType);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                // The loop ends once progress passes 100 or the activity is finishing.
                progress += 0.25;
            } while (progress <= 100 && !isFinishing());

        }).start();
    }

    public final void startRotateAnimation() {
        // 创建一个旋转动画
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(700); // 动画持续时间，单位为毫秒
        rotate.setInterpolator(new LinearInterpolator()); // 动画插值器，这里使用线性插值器
        rotate.setRepeatCount(Animation.INFINITE); // 动画重复次数，这里设置为无限循环
        rotate.setRepeatMode(Animation.RESTART); // 动画重复模式，这里设置为重新开始

        // 将动画应用到控件上
        ivPowerMode.startAnimation(rotate);
    }
}

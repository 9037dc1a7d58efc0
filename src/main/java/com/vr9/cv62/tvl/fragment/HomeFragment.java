/*
 * Runs the home screen of a battery tool. finishCreateView sets up the update badge, the ad icons
 * on two buttons and one shared click handler, then registers for battery-changed broadcasts. Each
 * broadcast goes through BatteryReceiver into updateBattery, which recomputes the percentage, the
 * dial angle, a use-time or time-to-full estimate, the health label and the charging visuals.
 * animatedOnce and discAnimation carry state between broadcasts: only the first reading animates
 * the ring, and a disc spin started while charging can be cancelled later. onResume refreshes the
 * privacy dot and the daily warning banner, and onDestroy unregisters the receiver.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.DepthRepairActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.RepairActivity;
import com.vr9.cv62.tvl.SettingActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.utils.AdConfig;
import com.vr9.cv62.tvl.utils.BatteryUtil;
import com.vr9.cv62.tvl.utils.DialogUtil;
import com.vr9.cv62.tvl.utils.RewardAdUtil;
import com.vr9.cv62.tvl.utils.SystemSettingUtil;
import com.vr9.cv62.tvl.view.CircleProgress;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;

import per.goweii.anylayer.AnyLayer;

/**
 * The switch in the click handler compares against R.id values, and this annotation silences the
 * lint check on that pattern. Bound fields below are filled by HomeFragment_ViewBinding and set
 * back to null by its unbind.
 */
@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_repair_now)
    public TextView tv_repair_now;
    @BindView(R.id.tv_detection_now)
    public TextView tv_detection_now;
    @BindView(R.id.cl_warn)
    public ConstraintLayout cl_warn;
    @BindView(R.id.tvBatteryPercent)
    public TextView tvBatteryPercent;
    @BindView(R.id.tvUseTime)
    public TextView tvUseTime;
    @BindView(R.id.tvPercentUnit)
    public TextView tvPercentUnit;
    @BindView(R.id.ivBgDisc)
    public ImageView ivBgDisc;
    @BindView(R.id.iv_notch)
    public ImageView iv_notch;
    @BindView(R.id.iv_battery_health)
    public ImageView iv_battery_health;
    @BindView(R.id.iv_status)
    public ImageView iv_status;
    @BindView(R.id.iv_status_two)
    public ImageView iv_status_two;
    @BindView(R.id.tv_status_tips)
    public TextView tv_status_tips;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.tv_battery_health)
    public TextView tv_battery_health;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    /**
     * Progress ring shown while not charging; it is hidden while charging, when the spinning disc
     * image takes its place.
     */
    @BindView(R.id.circleProgress)
    public CircleProgress circleProgress;
    /**
     * Shown together with rl_style only while the status is charging or full, and hidden for every
     * other status.
     */
    @BindView(R.id.rtl_type)
    public RelativeLayout rtl_type;
    @BindView(R.id.rl_style)
    public RelativeLayout rl_style;
    /**
     * Kept so onDestroy can unregister the same instance; stays null until registerBroadCast runs.
     */
    public BatteryReceiver batteryReceiver;
    /**
     * False until the first battery broadcast is handled, so that reading animates the ring and
     * every later one sets it directly.
     */
    public boolean animatedOnce;
    /**
     * Last spin started by startDiscRotation; null until a charging status is first seen, and
     * cancelled when a non-charging status arrives.
     */
    public RotateAnimation discAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_notch);

        // Both config values are parsed as integers, so each must be a numeric string; the badge
        // shows only when the update version is strictly higher, e.g. 12 against 11.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            showUpdateBadge();
        }
        // The ad icon goes on the start edge of both buttons only when ads are on and the config
        // flag is true; otherwise the drawables are cleared.
        if (AdConfig.isShowAd() && BFYConfig.getTenseCity()) {
            tv_repair_now.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.mipmap.icon_ad_white), null, null, null);
            tv_detection_now.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.mipmap.icon_ad_blue), null, null, null);
        } else {
            tv_repair_now.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tv_detection_now.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

        // One listener serves all five ids, and isFastClick drops rapid repeat taps before any
        // branch runs.
        addClick(new int[]{R.id.tv_repair_now, R.id.iv_setting, R.id.ivBgDisc, R.id.tv_detection_now, R.id.tv_introduction}, view -> {
            if (BaseFragment.isFastClick()) return;
            switch (view.getId()) {
                case R.id.tv_repair_now:
                    // With ads off, the repair screen opens at once with type 0; with ads on, the
                    // same intent is sent only from the reward ad's finish callback.
                    if (!AdConfig.isShowAd()) {
                        Intent repairIntent = new Intent(requireActivity(), RepairActivity.class);
                        repairIntent.putExtra("type", 0);
                        startActivity(repairIntent);
                        return;
                    }
                    RewardAdUtil.showRewardAd(requireActivity(), false, "广告后，立即修复", new RewardAdUtil.AdCallback() {
                        @Override
                        public void finish() {
                            Intent repairIntent = new Intent(requireActivity(), RepairActivity.class);
                            repairIntent.putExtra("type", 0);
                            startActivity(repairIntent);
                        }
                    });
                    break;
                case R.id.iv_setting:
                    startActivity(new Intent(requireContext(), SettingActivity.class));
                    break;
                case R.id.tv_detection_now:
                    // Same flow as repair, but the intent carries type 1.
                    if (!AdConfig.isShowAd()) {
                        Intent detectionIntent = new Intent(requireActivity(), RepairActivity.class);
                        detectionIntent.putExtra("type", 1);
                        startActivity(detectionIntent);
                        return;
                    }
                    RewardAdUtil.showRewardAd(requireActivity(), false, "广告后，立即检测", new RewardAdUtil.AdCallback() {
                        @Override
                        public void finish() {
                            Intent detectionIntent = new Intent(requireActivity(), RepairActivity.class);
                            detectionIntent.putExtra("type", 1);
                            startActivity(detectionIntent);
                        }
                    });
                    break;
                case R.id.ivBgDisc:
                    // From API 23 on, writing system settings needs a runtime grant that canWrite
                    // reports; on older versions the deep repair screen opens straight away.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!Settings.System.canWrite(requireContext())) {
                            // Once either dialog button has stored isRefusePermission and the
                            // config flag is true, only a toast is shown; in every other case the
                            // permission dialog appears again.
                            if (SPUtils.getInstance().getBoolean("isRefusePermission", false)) {
                                if (BFYConfig.getTenseCity()) {
                                    ToastUtils.showShort("请到设置-应用-权限管理中开启相关权限");
                                    return;
                                }
                            }
                            showPermissionDialog();
                            return;
                        }
                    }
                    // Reached only when the write-settings grant is present or the API level is
                    // below 23.
                    startActivity(new Intent(requireActivity(), DepthRepairActivity.class).putExtra("type", 3));
                    break;
                case R.id.tv_introduction:
                    // The cast needs the host activity to be a BaseActivity, otherwise it throws
                    // ClassCastException.
                    DialogUtil.showIntroductionDialog((BaseActivity) requireActivity());
                    break;
            }
        });
        // Registration comes after the views are set up, because ACTION_BATTERY_CHANGED is sticky
        // and its current value is delivered to the receiver right after registering, and
        // updateBattery writes to the bound views.
        registerBroadCast();
    }

    /**
     * Sets the shared App.pendingFlag so onResume stops changing viewTag; the update icon takes
     * the dot's place.
     */
    public final void showUpdateBadge() {
        App.pendingFlag = true;
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the receiver was never created.
        if (batteryReceiver != null) {
            requireActivity().unregisterReceiver(batteryReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While an update badge is pending, the dot is left alone. Otherwise it stays visible
        // until the locally stored PrivacyPolicy value equals the remote config value.
        if (!App.pendingFlag) {
            viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
        }
        // The banner stays hidden for the rest of a day once isShowHomeWarn holds a time from
        // today; the default of 0 is never today, so the banner shows until that value is written.
        cl_warn.setVisibility(DateUtils.isToday(PreferenceUtil.getLong("isShowHomeWarn", 0L)) ? View.GONE : View.VISIBLE);
    }

    /**
     * The filter holds only ACTION_BATTERY_CHANGED, so every intent this receiver gets passes the
     * action check in updateBattery.
     */
    public void registerBroadCast() {
        batteryReceiver = new BatteryReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        requireActivity().registerReceiver(batteryReceiver, intentFilter);
    }

    public final void updateBattery(Intent intent) {
        // Null intents and intents without an action are ignored, and the displayed values stay as
        // they were.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            // 状态，可能的值从BatteryManager中可以看到
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // 电池剩余容量
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // 电池最大容量
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            // 0 means no power source, which matches none of the AC, USB or wireless branches
            // below.
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            // Integer percentage with truncation, e.g. level 45 on scale 50 gives 45*100/50 = 90.
            int battery = level * 100 / scale;
            // Fraction of the ring's full sweep, e.g. 90 percent of a 300 degree total gives 270.
            float progressAngle = (float) battery / 100 * circleProgress.getTotalAngle();
            updateBatteryHealth(health);

            tvBatteryPercent.setText(String.valueOf(battery));
            // Only the first reading animates the ring; later readings set the angle directly.
            if (animatedOnce) {
                circleProgress.setChange(progressAngle);
            } else {
                circleProgress.animateProgress(progressAngle);
                animatedOnce = true;
            }
            // The disc is turned to match the end of the progress arc.
            ivBgDisc.setRotation(progressAngle);

            // 0 to 10 percent uses the red color and any other value the blue one; the number and
            // its unit always change together.
            if (battery >= 0 && battery <= 10) {
                tvPercentUnit.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_ff3958_100));
                tvBatteryPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_ff3958_100));
            } else {
                tvPercentUnit.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_0971ff_100));
                tvBatteryPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_0971ff_100));
            }

            // 根据剩余电量、屏幕功耗和亮度估算剩余使用时间（小时）
            double usedTime = BatteryUtil.getBatteryCapacity(requireContext()) * ((float) level / scale) / (BatteryUtil.getAveragePower(requireContext(), "screen.on") + (BatteryUtil.getAveragePower(requireContext(), "screen.full") / 3.0 * ((float) (Math.min(SystemSettingUtil.getBrightness(requireContext()), 255)) / 255)));
            // usedTime in hours is the capacity times the remaining fraction, divided by the
            // screen-on draw plus a third of the full-screen draw scaled by brightness (capped at
            // 255). For the split, usedTime 2.75 gives hour 2, and 2.75*60 = 165, 165 % 60 = 45
            // minutes.
            int hour = (int) (usedTime);
            int minute = (int) ((usedTime * 60) % 60);

            // Non-charging states show the remaining use time, restore the static disc and ring,
            // and stop any spin. Charging and full show a time-to-full estimate instead.
            switch (status) {
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING: {
                    // Under one hour only the minutes are shown, e.g. 0.5 hours shows 30.
                    if (usedTime < 1) {
                        tvUseTime.setText(String.format(getString(R.string.use_time_minute), String.valueOf(minute)));
                    } else {
                        tvUseTime.setText(String.format(getString(R.string.use_time_hour_minute), String.valueOf(hour), String.valueOf(minute)));
                    }
                    ivBgDisc.setImageResource(R.mipmap.ic_bg_disc);
                    circleProgress.setVisibility(View.VISIBLE);
                    ivBgDisc.setRotation(progressAngle);
                    // The null check is needed because discAnimation exists only after a charging
                    // status has been seen.
                    if (discAnimation != null) {
                        discAnimation.cancel();
                    }
                    break;
                }
                // FULL shares this branch but skips the speed label, so tv_status keeps its
                // earlier text.
                case BatteryManager.BATTERY_STATUS_FULL:
                case BatteryManager.BATTERY_STATUS_CHARGING: {
                    if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                        // Below 80 percent counts as fast charging, 80 to 99 as slow, and 100 as
                        // trickle.
                        if (battery >= 0 && battery < 80) {
                            tv_status.setText("正在快速充电");
                            iv_status.setImageResource(R.mipmap.ic_charging_fast);
                            iv_status_two.setImageResource(R.mipmap.ic_charging_fast_center);
                        } else if (battery >= 80 && battery < 100) {
                            tv_status.setText("正在慢速充电");
                            iv_status.setImageResource(R.mipmap.ic_charging_slow);
                            iv_status_two.setImageResource(R.mipmap.ic_charging_slow_center);
                        } else {
                            tv_status.setText("正在涓流充电");
                            iv_status.setImageResource(R.mipmap.ic_remain);
                            iv_status_two.setImageResource(R.mipmap.ic_remain_center);
                        }
                    }
                    // 按充电方式估算充满所需时间
                    double chargeTime = 0;
                    double chargeRate = 0;
                    double minutes = 0;
                    // Minutes to full are capacity / rate * 60 / 100 per percent, times the
                    // percent still missing. With capacity 3000 on AC (1500) at 40 percent, that
                    // is 1.2 * 60 = 72 minutes, so chargeTime is 1.2 hours and minutes is 72 % 60
                    // = 12.
                    if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                        chargeRate = 1500;
                        chargeTime = (BatteryUtil.getBatteryCapacity(requireContext()) / chargeRate * 60.0 / 100) * (100 - battery);
                        chargeTime = chargeTime / 60;
                        minutes = (BatteryUtil.getBatteryCapacity(requireContext()) / chargeRate * 60.0 / 100) * (100 - battery);
                        minutes = minutes % 60;
                    } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                        // The lower USB rate triples the estimate: 3000 at 40 percent gives 3.6 *
                        // 60 = 216 minutes, shown as 3 h 36.
                        chargeRate = 500;
                        chargeTime = (BatteryUtil.getBatteryCapacity(requireContext()) / chargeRate * 60.0 / 100) * (100 - battery);
                        chargeTime = chargeTime / 60;
                        minutes = (BatteryUtil.getBatteryCapacity(requireContext()) / chargeRate * 60.0 / 100) * (100 - battery);
                        minutes = minutes % 60;
                    } else if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                        // Wireless uses the same rate as AC.
                        chargeRate = 1500;
                        chargeTime = (BatteryUtil.getBatteryCapacity(requireContext())) / chargeRate * 60.0 / 100 * (100 - battery);
                        chargeTime = chargeTime / 60;
                        minutes = (BatteryUtil.getBatteryCapacity(requireContext())) / chargeRate * 60.0 / 100 * (100 - battery);
                        minutes = minutes % 60;
                    }
                    // A plugged value outside the three branches leaves both at 0, which shows the
                    // full text, and so does 100 percent, where the missing percent is 0.
                    if (chargeTime < 1) {
                        if (minutes <= 0) {
                            tvUseTime.setText(R.string.charging_full);
                        } else {
                            tvUseTime.setText(String.format(getString(R.string.charging_time_minute), String.valueOf((int) minutes)));
                        }
                    } else {
                        // Both values are truncated, e.g. 1.2 hours and 12.0 minutes display as 1
                        // and 12.
                        tvUseTime.setText(String.format(getString(R.string.charging_time_hour_minute), String.valueOf((int) chargeTime), String.valueOf((int) minutes)));
                    }
                    ivBgDisc.setRotation(progressAngle);
                    ivBgDisc.setImageResource(R.mipmap.ic_bg_disc_charging);
                    // A new spin is built on every charging broadcast, which restarts the rotation
                    // and replaces discAnimation.
                    startDiscRotation();
                    circleProgress.setVisibility(View.INVISIBLE);
                    break;
                }
            }

            // A second pass over the status shows the charging panels and tips, or hides them and
            // stops the status icon spin.
            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                case BatteryManager.BATTERY_STATUS_FULL: {
                    rtl_type.setVisibility(View.VISIBLE);
                    rl_style.setVisibility(View.VISIBLE);
                    // Puts its own copy of the charge estimate into the tip line, using different
                    // strings from tvUseTime.
                    updateChargeTips(plugged, battery);
                    startStatusAnimation();
                    break;
                }
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING: {
                    rl_style.setVisibility(View.GONE);
                    rtl_type.setVisibility(View.GONE);
                    // Removes the spin attached by startStatusAnimation.
                    iv_status.clearAnimation();
                }
                break;
            }
        }
    }

    /**
     * Turns iv_status once every 2 seconds around its centre, without end. setAnimation replaces
     * any previous animation on the view, and clearAnimation removes it once charging stops.
     */
    public final void startStatusAnimation() {
        RotateAnimation mRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator mLinearInterpolator = new LinearInterpolator();
        mRotateAnimation.setInterpolator(mLinearInterpolator);
        mRotateAnimation.setDuration(2000);//设置动画持续周期
        mRotateAnimation.setRepeatCount(-1);//设置重复次数
        mRotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        mRotateAnimation.setStartOffset(10);//执行前的等待时间
        iv_status.setAnimation(mRotateAnimation);
    }

    /**
     * Modal tip that neither an outside tap nor Back can close. Both buttons store
     * isRefusePermission, so on later disc taps the toast may replace this dialog.
     */
    public void showPermissionDialog() {
        AnyLayer.with(requireContext())
                .contentView(R.layout.dialog_permission_tip)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(requireContext(), R.color.cl_90000))
                .onClickToDismiss(R.id.tvAllow, (layer, view1) -> {
                    // The refusal flag is stored even when the user chooses to allow.
                    SPUtils.getInstance().put("isRefusePermission", true);
                    // On ROMs that RomUtils detects here, a vendor security screen is opened for
                    // this package.
                    if (RomUtils.isMeizu()) {
                        //跳转到魅族的安全中心
                        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.putExtra("packageName", requireContext().getPackageName());
                        startActivity(intent);
                        layer.dismiss();
                    } else {
                        try {
                            // Other devices open the system write-settings page for this package.
                            // A failure to start it is only logged, and the dialog still closes.
                            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + requireContext().getPackageName())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .onClickToDismiss(R.id.tvDeny, (layer, view1) -> SPUtils.getInstance().put("isRefusePermission", true))
                .bindData(dialog -> {
                    ((TextView) dialog.getView(R.id.tvContent)).setText("修改系统设置：用于修改系统参数，开启该权限将涉及到勿扰模式的设置，修改蓝牙设置、屏幕亮度、息屏时间、触控提示音和触控时震动。如您拒绝，则无法使用该项功能，但不影响您使用其他功能。");
                })
                .show();
    }

    /**
     * Spins the disc image once every 8 seconds around its centre, restarting without end. The
     * animation is kept in discAnimation so a non-charging status can cancel it.
     */
    public final void startDiscRotation() {
        discAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        discAnimation.setDuration(8000);//设置动画持续时间
        discAnimation.setInterpolator(new LinearInterpolator());
        discAnimation.setRepeatCount(Animation.INFINITE);  //设置重复次数
        discAnimation.setRepeatMode(Animation.RESTART);
        ivBgDisc.startAnimation(discAnimation);
    }

    /**
     * Inner, non-static class, so each broadcast can call updateBattery on this fragment.
     */
    public class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBattery(intent);
        }
    }

    /**
     * Maps six health codes to a label and an icon; any other code leaves the previous label and
     * icon in place.
     */
    public final void updateBatteryHealth(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                tv_battery_health.setText(R.string.battery_good);
                iv_battery_health.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.ic_battery_good));
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                tv_battery_health.setText(R.string.dead);
                iv_battery_health.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.ic_dead));
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                tv_battery_health.setText(R.string.over_voltage);
                iv_battery_health.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.ic_over_voltage));
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                tv_battery_health.setText(R.string.overheat);
                iv_battery_health.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.ic_over_hot));
                break;
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                tv_battery_health.setText(R.string.unKnow);
                iv_battery_health.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.ic_unknow));
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                tv_battery_health.setText(R.string.unKnow_fail);
                iv_battery_health.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.ic_unknow));
                break;
        }
    }

    /**
     * Repeats the time-to-full estimate from updateBattery, using the same rates per power source,
     * and writes it to tv_status_tips.
     */
    public final void updateChargeTips(int plugged, int battery) {
        double chargeRate = 0;
        double chargeTime = 0;
        double minutes = 0;
        if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
            chargeRate = 1500;
            chargeTime = (BatteryUtil.getBatteryCapacity(requireContext()) / chargeRate * 60.0 / 100) * (100 - battery);
            chargeTime = chargeTime / 60;
            minutes = (BatteryUtil.getBatteryCapacity(requireContext()) / chargeRate * 60.0 / 100) * (100 - battery);
            minutes = minutes % 60;
        } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
            chargeRate = 500;
            chargeTime = (BatteryUtil.getBatteryCapacity(requireContext()) / chargeRate * 60.0 / 100) * (100 - battery);
            chargeTime = chargeTime / 60;
            minutes = (BatteryUtil.getBatteryCapacity(requireContext()) / chargeRate * 60.0 / 100) * (100 - battery);
            minutes = minutes % 60;
        } else if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
            chargeRate = 1500;
            chargeTime = (BatteryUtil.getBatteryCapacity(requireContext())) / chargeRate * 60.0 / 100 * (100 - battery);
            chargeTime = chargeTime / 60;
            minutes = (BatteryUtil.getBatteryCapacity(requireContext())) / chargeRate * 60.0 / 100 * (100 - battery);
            minutes = minutes % 60;
        }
        // Under one hour only the minutes are shown; a zero estimate, including an unmatched
        // plugged value, shows the full text.
        if (chargeTime < 1) {
            if (minutes <= 0) {
                tv_status_tips.setText(getString(R.string.full));
            } else {
                tv_status_tips.setText(String.format(getString(R.string.charging_time_1), String.valueOf((int) minutes)));
            }
        } else {
            tv_status_tips.setText(String.format(getString(R.string.charging_time), String.valueOf((int) chargeTime), String.valueOf((int) minutes)));
        }
    }
}

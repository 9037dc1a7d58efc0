/*
 * Shows the device's battery state and refreshes it from battery-changed broadcasts handed to
 * receiveBroad. initView fills in the design capacity from BatteryUtil once and wires the back and
 * help clicks. Each broadcast updates temperature, voltage and the health style, then branches on
 * charging status. While charging or full it shows the stored start percent, a capacity estimate
 * and a charging-speed label. Otherwise it shows an estimated remaining use time. The preferences
 * "batteryPercent" and "chargingTime" and the list App.currentSamples are only read in this class.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import com.blankj.utilcode.util.SPUtils;
import com.vr9.cv62.tvl.utils.BatteryUtil;
import com.vr9.cv62.tvl.utils.SystemSettingUtil;

public class BatteryHealthActivity extends BaseActivity {

    @BindView(R.id.iv_notch)
    public ImageView iv_notch;

    @BindView(R.id.tvBatteryStatus)
    public TextView tvBatteryStatus;

    @BindView(R.id.tvHealth)
    public TextView tvHealth;

    @BindView(R.id.tvEstimate)
    public TextView tvEstimate;

    @BindView(R.id.tvCharging)
    public TextView tvCharging;

    @BindView(R.id.tvOriginal)
    public TextView tvOriginal;

    @BindView(R.id.tvVoltage)
    public TextView tvVoltage;

    @BindView(R.id.tvTemperature)
    public TextView tvTemperature;
    @BindView(R.id.clBatteryHealth)
    public ConstraintLayout clBatteryHealth;
    @BindView(R.id.ivShadow)
    public ImageView ivShadow;
    @BindView(R.id.lnChargingNumber)
    public LinearLayout lnChargingNumber;
    @BindView(R.id.tvDischarging)
    public TextView tvDischarging;
    @BindView(R.id.tvOldPercent)
    public TextView tvOldPercent;
    @BindView(R.id.tvNewPercent)
    public TextView tvNewPercent;
    @BindView(R.id.tvTip)
    public TextView tvTip;

    @Override
    public int getLayout() {
        return R.layout.activity_battert_health;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_notch);
        // Design capacity is truncated to whole mAh, so 4000.7 becomes "4000mAh". It is set once
        // here, not on each broadcast.
        tvOriginal.setText(String.format("%smAh", (int) BatteryUtil.getBatteryCapacity(this)));
        // Both ids share one listener that switches on the clicked id. When isFastClick() returns
        // true, the tap is dropped.
        addClick(new int[]{R.id.iv_back, R.id.ivQuestion}, v -> {
            if (isFastClick()) return;
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.ivQuestion:
                    Intent intent = new Intent(this, BatteryTipActivity.class);
                    startActivity(intent);
                    break;
            }
        });
    }

    @Override
    public void receiveBroad(Intent intent) {
        super.receiveBroad(intent);
        // The null check must come before equals, because a broadcast with no action would
        // otherwise throw. Any action other than ACTION_BATTERY_CHANGED is left to the base class.
        if (intent.getAction() == null) return;
        if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            // 电池电量，范围0至scale
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // 电池电量最大值
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            // Integer percent of the scale, truncated: level 45 of scale 100 gives 45, and level 1
            // of scale 3 gives 33.
            int percent = level * 100 / scale;
            // A missing status falls back to -1, which matches no case below, so the charging and
            // discharging views keep their previous contents.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // The temperature extra is in tenths of a degree and the voltage extra in millivolts,
            // so 312 becomes "31.2℃" and 4123 becomes "4.1V".
            tvTemperature.setText(String.format("%.1f℃", temperature / 10.0));
            tvVoltage.setText(String.format("%.1fV", voltage / 1000.0));

            // Health styling runs first because updateEstimate, reached later while charging, may
            // overwrite tvHealth and tvBatteryStatus with a computed percentage and age.
            updateHealthStyle(health);

            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                case BatteryManager.BATTERY_STATUS_FULL:
                    lnChargingNumber.setVisibility(View.VISIBLE);
                    tvDischarging.setVisibility(View.GONE);
                    tvNewPercent.setText(String.format("%s%%", percent));
                    String oldPercent = SPUtils.getInstance().getString("batteryPercent", "");
                    // An empty stored percent shows the range as starting at 0%.
                    tvOldPercent.setText(TextUtils.isEmpty(oldPercent) ? "0% ～ " : oldPercent + "% ～");
                    // TextUtils.isEmpty treats null and "" alike. In that case the estimate falls
                    // back to 95% of design capacity (4000 gives 3800mAh); otherwise
                    // updateEstimate compares against the stored start percent.
                    if (TextUtils.isEmpty(exec())) {
                        tvEstimate.setText(String.format("%dmAh",
                                (int) (BatteryUtil.getBatteryCapacity(this) * 0.95))); // 评估容量
                    } else {
                        updateEstimate(percent, oldPercent);
                    }
                    Log.i("exec_value", "receiveBroad: " + exec());
                    // This generic label stays unless at least five current samples exist.
                    tvCharging.setText(R.string.charging);
                    if (App.currentSamples.size() >= 5) {
                        int sum = 0;
                        for (int sample : App.currentSamples) {
                            sum += sample;
                        }
                        // Integer average of the samples. For example, 2100, 1900, 2000, 2200 and
                        // 1800 sum to 10000 and average 2000, which reaches the fast threshold. An
                        // average of 1000 to 1999 is normal, and anything lower is slow.
                        int average = sum / App.currentSamples.size();
                        if (average >= 2000) {
                            tvCharging.setText(R.string.fast_charging); // 电流
                        } else if (average >= 1000) {
                            tvCharging.setText(R.string.normal_charging);

                        } else {
                            tvCharging.setText(R.string.slow_charging);
                        }
                    }
                    break;
                // An unknown status is treated like discharging, so it also shows a remaining-time
                // estimate.
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:

                    // Hours equal the charge left (design capacity × level/scale) divided by
                    // screen.on plus a third of screen.full scaled by brightness, clamped to 255.
                    // Example: 4000 at 50/100 leaves 2000. With screen.on 100 and screen.full 300
                    // at brightness 255 the draw is 100 + 100 = 200, giving 10 hours.
                    double hours = BatteryUtil.getBatteryCapacity(this) * ((float) level / scale)
                            / (BatteryUtil.getAveragePower(this, "screen.on")
                            + BatteryUtil.getAveragePower(this, "screen.full") / 3.0 * ((SystemSettingUtil.getBrightness(this) <= 255 ? SystemSettingUtil.getBrightness(this) : 255) / 255f));

                    // Minutes past the whole hour: 2.5 hours gives 150 % 60 = 30.
                    double minutes = hours * 60 % 60;

                    // Both parts are truncated to ints, so 2.5 hours shows 2 hours 30 minutes and
                    // 0.75 hours shows only 45 minutes.
                    if (hours < 1) {
                        tvDischarging.setText(String.format(getString(R.string.use_time_minute), String.valueOf((int) minutes)));
                    } else {
                        tvDischarging.setText(String.format(getString(R.string.use_time_hour_minute), String.valueOf((int) hours), String.valueOf((int) minutes)));
                    }
                    lnChargingNumber.setVisibility(View.GONE);
                    tvDischarging.setVisibility(View.VISIBLE);
                    tvCharging.setText(R.string.discharging);

                    // The default is written only while the estimate still shows the unknown
                    // string, so a value set during charging is kept after unplugging.
                    if (tvEstimate.getText().toString().equals(getString(R.string.unKnow))) {
                        tvEstimate.setText(String.format("%dmAh",
                                (int) (BatteryUtil.getBatteryCapacity(this) * 0.95))); // 评估容量
                    }
                    break;
            }

        }
    }


    /**
     * Recomputes capacity, health and age only when the charge is exactly 20 points above the
     * stored start percent; any other difference shows the 95% default. An empty oldPercent leaves
     * every view unchanged.
     */
    public final void updateEstimate(int percent, String oldPercent) {
        long chargingTime = SPUtils.getInstance().getLong("chargingTime", 0L);
        if (!TextUtils.isEmpty(oldPercent) && !TextUtils.isEmpty(String.valueOf(chargingTime))) {
            if ((percent - Integer.parseInt(oldPercent)) == 20) {
                float averageCurrent;
                // With fewer than five samples the average is 0, so the estimate and the health
                // both come out as 0.
                if (App.currentSamples.size() >= 5) {
                    float sum = 0;
                    for (int sample : App.currentSamples) {
                        sum += sample;
                    }
                    averageCurrent = sum / App.currentSamples.size();
                } else {
                    averageCurrent = 0;
                }
                // 20 points are one fifth of the capacity, so capacity = average current (mA) ×
                // hours since chargingTime × 5. For example, 400 × 1.5 × 5 = 3000.
                float realDesignCapacity = averageCurrent * millisToHours(System.currentTimeMillis() - chargingTime) * 5;
                // The estimate is clamped to the range 0 to design capacity, which keeps health
                // within 0 to 100%.
                if (realDesignCapacity > BatteryUtil.getBatteryCapacity(this)) {
                    realDesignCapacity = (float) BatteryUtil.getBatteryCapacity(this);
                    tvEstimate.setText(String.format("%smAh", (int) BatteryUtil.getBatteryCapacity(this)));
                } else if (realDesignCapacity < 0) {
                    realDesignCapacity = 0;
                    tvEstimate.setText(String.format("%smAh", 0));
                } else {
                    tvEstimate.setText(String.format("%smAh", (int) realDesignCapacity));
                }
                //评估电池寿命
                int batteryHealth = (int) (realDesignCapacity / BatteryUtil.getBatteryCapacity(this) * 100);

                tvHealth.setText(String.format("%s%%", batteryHealth));

               tvBatteryStatus.setText(formatBatteryAge(batteryHealth));
               // Clears the icon that updateHealthStyle set, since the status now shows an age
               // rather than a health state.
               tvBatteryStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

            } else {
                tvEstimate.setText(String.format("%dmAh",
                        (int) (BatteryUtil.getBatteryCapacity(this) * 0.95))); // 评估容量
            }
        }
    }

    /**
     * Scales the fixed day count by health, then splits the result into whole years and months
     * using 30-day months. The (int) cast applies to usageTimeInDays before the division. Example:
     * health 75 gives 0.75 × 1277.5 = 958.125 days, and 958 / 30 = 31 months, shown as "2年7月".
     */
    public final String formatBatteryAge(int batteryHealth) {
        float batteryAge = 1277.5f;
        // 电池的新旧程度，百分比表示
        float batteryLife = batteryHealth / 100f;
        float usageTimeInDays = batteryLife * batteryAge;
        int usageTimeInMonths = (int) usageTimeInDays / 30;
        int usageTimeInYears = usageTimeInMonths / 12;
        int remainingTimeInMonths = usageTimeInMonths % 12;

        return usageTimeInYears + "年" + remainingTimeInMonths + "月";
    }

    /**
     * Float hours from a millisecond span: 5,400,000 ms is 1.5 hours.
     */
    public final float millisToHours(long millis) {
        return millis / 1000f / 60f / 60f;
    }

    /**
     * Any health not listed, such as cold, keeps the previous style.
     */
    public final void updateHealthStyle(int health) {
        // Each listed health sets the card background, the same string in both the status and
        // health views, and a leading icon. Unspecified failure reuses the unknown background and
        // icon but has its own text.
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                clBatteryHealth.setBackgroundResource(R.drawable.shape_bg_purple_gradient_corner);
                tvBatteryStatus.setText(R.string.unKnow);
                tvHealth.setText(R.string.unKnow);
                tvBatteryStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_unknow, 0, 0, 0);
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                clBatteryHealth.setBackgroundResource(R.drawable.shape_bg_blue_circle);
                tvBatteryStatus.setText(R.string.battery_good);
                tvHealth.setText(R.string.battery_good);
                tvBatteryStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_battery_good, 0, 0, 0);
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                clBatteryHealth.setBackgroundResource(R.drawable.shape_bg_orange_gradient_corner);
                tvBatteryStatus.setText(R.string.overheat);
                tvHealth.setText(R.string.overheat);
                tvBatteryStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_over_hot, 0, 0, 0);
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                clBatteryHealth.setBackgroundResource(R.drawable.shape_bg_gray_gradient_corner);
                tvBatteryStatus.setText(R.string.dead);
                tvHealth.setText(R.string.dead);
                tvBatteryStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_dead, 0, 0, 0);
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                clBatteryHealth.setBackgroundResource(R.drawable.shape_bg_yellow_gradient_corner);
                tvBatteryStatus.setText(R.string.over_voltage);
                tvHealth.setText(R.string.over_voltage);
                tvBatteryStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_over_voltage, 0, 0, 0);
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                clBatteryHealth.setBackgroundResource(R.drawable.shape_bg_purple_gradient_corner);
                tvBatteryStatus.setText(R.string.unKnow_fail);
                tvHealth.setText(R.string.unKnow_fail);
                tvBatteryStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_unknow, 0, 0, 0);
                break;
        }
    }
}

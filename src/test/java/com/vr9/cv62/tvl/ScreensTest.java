/*
 * Drives the screens reached from Home and the bottom tabs: the abnormal-battery and phone-info
 * tabs, the detect, optimize and deep repair chains, and the battery health screen with its
 * capacity estimate and health styles. It also covers the tips pager, the settings page, and the
 * general page with its material and storage permission. Screens are built with start or
 * mainOnTab, then advanced by tap, follow and waitForNextScreen from AppTestBase. Battery
 * broadcasts set what the screens show.
 */
package com.vr9.cv62.tvl;

import static android.os.BatteryManager.BATTERY_HEALTH_GOOD;
import static android.os.BatteryManager.BATTERY_PLUGGED_USB;
import static android.os.BatteryManager.BATTERY_STATUS_CHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_DISCHARGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SPUtils;
import com.bx.xmsdk.bean.MaterialBean;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.XiaoManUiBean;
import com.vr9.cv62.tvl.fragment.GeneralFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.xm.AbnormalBatteryFragment;
import com.vr9.cv62.tvl.fragment.xm.PhoneInfoFragment;
import com.vr9.cv62.tvl.xiaoman.GameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

/** The screens behind Home: abnormal battery, phone info, battery health, settings, the general page. */
public class ScreensTest extends AppTestBase {

    /**
     * Grants the camera first because the phone-info tab is not opened without it.
     */
    public MainActivity mainOnTab(int rowId) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = start(MainActivity.class, null);
        tap(main.findViewById(rowId));
        return main;
    }

    @Test
    public void abnormalBatteryShowsUseTimesAndOptimizes() throws InterruptedException {
        AbnormalBatteryFragment tab = mainOnTab(R.id.rl_main_abnormal_battery).abnormalBatteryFragment;
        // 25 is the free share of the data partition that the base registers: 1000×256 of 4000×256
        // blocks.
        assertEquals("25", String.valueOf(tab.progressBar_remaining_memory.getProgress()));
        send(battery(BATTERY_STATUS_DISCHARGING, 50, 0, BATTERY_HEALTH_GOOD));
        for (android.widget.TextView time : new android.widget.TextView[]{tab.tvPhone, tab.tvFourG, tab.tvWifi,
                tab.tvPhoto, tab.tvMusic, tab.tvMovie, tab.tvGame}) {
            // Each use time is printed as hours and minutes, in a form such as 3h 20m.
            assertTrue(time.getText().toString().matches("\\d+h \\d+m"));
        }
        tap(tab.tv_optimize_now);
        RepairActivity repair = follow(RepairActivity.class);
        assertEquals("正在优化...", repair.tv_title.getText().toString());
        idle(3000);
        RepairResultActivity done = follow(RepairResultActivity.class);
        assertEquals("优化完成", done.tv_nav_title.getText().toString());
        tap(done.tv_depth);
        assertEquals("深度优化中...", follow(DepthRepairActivity.class).tv_progress_tips.getText().toString());
        waitForNextScreen(10);
        assertEquals("优化成功", follow(DepthRepairResultActivity.class).tv_nav_title.getText().toString());
    }

    @Test
    public void optimizeAfterAFailedRewardAd() {
        BFYMethod.setShowAdState(true);
        AbnormalBatteryFragment tab = mainOnTab(R.id.rl_main_abnormal_battery).abnormalBatteryFragment;
        tap(tab.tv_optimize_now);
        // Optimize passes type 2, where repair from Home passes 0; a failed reward ad still
        // reaches it.
        assertEquals(2, follow(RepairActivity.class).getIntent().getIntExtra("type", -1));
    }

    @Test
    public void bannerAnswersNoAdAndItsCloseIsRememberedPerType() {
        BFYMethod.setShowAdState(true);
        // With ads on but no banner loaded, the banner area stays gone. Closing it writes a flag
        // keyed with the type, here 2, and leaves type 0's flag at its default.
        DepthRepairResultActivity result = start(DepthRepairResultActivity.class, new Intent().putExtra("type", 2));
        assertEquals(View.GONE, result.rl_ad.getVisibility());
        tap(result.findViewById(R.id.iv_ad_close));
        assertFalse(PreferenceUtil.getBoolean("isShowBannerForDepthRepairResult2", true));
        assertTrue(PreferenceUtil.getBoolean("isShowBannerForDepthRepairResult0", true));
    }

    @Test
    public void phoneInfoShowsDeviceAndBattery() {
        PhoneInfoFragment tab = mainOnTab(R.id.rl_main_phone_info).phoneInfoFragment;
        assertEquals(Build.MODEL, tab.tvPhoneModel.getText().toString());
        assertEquals("Android " + Build.VERSION.RELEASE, tab.tvSystemVersion.getText().toString());
        assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), tab.tvCores.getText().toString());
        assertFalse(tab.tvScreenPixel.getText().toString().isEmpty());
        assertFalse(tab.tvNetworkType.getText().toString().isEmpty());
        send(battery(BATTERY_STATUS_CHARGING, 45, BATTERY_PLUGGED_USB, BATTERY_HEALTH_GOOD));
        // 3870 mV from battery() is shown to one decimal as 3.9V, and 312 tenths of a degree as
        // 31.2℃.
        assertEquals("3.9V", tab.tvVoltage.getText().toString());
        assertEquals("31.2℃", tab.tvTemperature.getText().toString());
        assertEquals("Li-ion", tab.tvBrand.getText().toString());
        assertEquals("45%", tab.tvBatteryLevel.getText().toString());
        assertEquals(text(R.string.charging), tab.tvBatteryStatus.getText().toString());
        // 90061000 ms is 90061 s: 86400 for one day plus 3661, which is 1 h, 1 m and 1 s. 3723000
        // ms is 3723 s, or 1 h, 2 m, 3 s, and the day part is left out when it is zero.
        assertEquals("1 d, 1 h, 1 m, 1s", tab.formatUptime(90061000));
        assertEquals("1 h, 2 m, 3s", tab.formatUptime(3723000));
    }

    @Test
    public void detectNowLeadsToBatteryHealthAndItsTips() throws InterruptedException {
        tap(start(MainActivity.class, null).homeFragment.tv_detection_now);
        assertEquals("正在检测...", follow(RepairActivity.class).tv_title.getText().toString());
        idle(3000);
        RepairResultActivity done = follow(RepairResultActivity.class);
        assertEquals("检测完成", done.tv_nav_title.getText().toString());
        assertEquals("深度检测", done.tv_depth.getText().toString());
        tap(done.tv_depth);
        // For detection, the result screen finishes on the depth tap, and the deep pass leads to
        // BatteryHealthActivity instead of a result screen.
        assertTrue(done.isFinishing());
        assertEquals("深度检测中...", follow(DepthRepairActivity.class).tv_progress_tips.getText().toString());
        waitForNextScreen(10);
        BatteryHealthActivity health = follow(BatteryHealthActivity.class);
        send(battery(BATTERY_STATUS_DISCHARGING, 50, 0, BATTERY_HEALTH_GOOD));
        // The design capacity is 1000 mAh; with no charging session recorded, the estimate shows
        // 950.
        assertEquals("1000mAh", health.tvOriginal.getText().toString());
        assertEquals("950mAh", health.tvEstimate.getText().toString());
        assertEquals(text(R.string.battery_good), health.tvHealth.getText().toString());
        assertEquals("3.9V", health.tvVoltage.getText().toString());
        assertEquals(text(R.string.discharging), health.tvCharging.getText().toString());
        send(battery(BATTERY_STATUS_CHARGING, 60, BATTERY_PLUGGED_USB, BATTERY_HEALTH_GOOD));
        // While charging, the charge line shows the current level as both the new and the old
        // percent.
        assertEquals(View.VISIBLE, health.lnChargingNumber.getVisibility());
        assertEquals("60%", health.tvNewPercent.getText().toString());
        assertEquals("60% ～", health.tvOldPercent.getText().toString());

        tap(health.findViewById(R.id.ivQuestion));
        BatteryTipActivity tips = follow(BatteryTipActivity.class);
        // The tips pager holds 10 pages, and the indicator follows the pager's current item.
        assertEquals(10, tips.pageIndicatorView.getCount());
        tips.viewPager.setCurrentItem(3);
        idle(0);
        assertEquals(3, tips.pageIndicatorView.getSelection());
    }

    @Test
    public void capacityEstimateNeedsExactlyTwentyPoints() {
        BatteryHealthActivity health = start(BatteryHealthActivity.class, null);
        // The session began 5,400,000 ms, or 90 minutes, ago, with five current samples of 100.
        SPUtils.getInstance().put("chargingTime", ShadowSystem.currentTimeMillis() - 5_400_000L);
        for (int i = 0; i < 5; i++) App.currentSamples.add(100);
        // From 40 to 60 is 20 points: 100 × 1.5 h = 150 mAh for 20%, so 750 mAh full, which is 75%
        // of the 1000 mAh design.
        health.updateEstimate(60, "40");
        assertEquals("750mAh", health.tvEstimate.getText().toString());
        assertEquals("75%", health.tvHealth.getText().toString());
        assertEquals("2年7月", health.tvBatteryStatus.getText().toString());
        // 59 gives 19 points, not 20, so the estimate falls back to 950.
        health.updateEstimate(59, "40");
        assertEquals("950mAh", health.tvEstimate.getText().toString());
        App.currentSamples.clear();
        for (int i = 0; i < 5; i++) App.currentSamples.add(400);
        // 400 × 1.5 = 600 mAh for 20% would be 3000 mAh; the shown value stops at the 1000 mAh
        // design capacity.
        health.updateEstimate(60, "40");
        assertEquals("1000mAh", health.tvEstimate.getText().toString());
        assertEquals("3年6月", health.formatBatteryAge(100));
    }

    @Test
    public void healthScreenStyleForEachCode() {
        BatteryHealthActivity health = start(BatteryHealthActivity.class, null);
        int[] texts = {R.string.unKnow, R.string.battery_good, R.string.overheat, R.string.dead,
                R.string.over_voltage, R.string.unKnow_fail};
        // BatteryManager health codes 1 to 6 are unknown, good, overheat, dead, over voltage and
        // unspecified failure; 7, cold, has no text of its own and gets the failure text.
        for (int code = 1; code <= 6; code++) {
            health.updateHealthStyle(code);
            assertEquals(text(texts[code - 1]), health.tvBatteryStatus.getText().toString());
            assertEquals(text(texts[code - 1]), health.tvHealth.getText().toString());
        }
        health.updateHealthStyle(7);
        assertEquals(text(R.string.unKnow_fail), health.tvHealth.getText().toString());
    }

    @Test
    public void deepRepairStepsThroughTheSettings() throws InterruptedException {
        // Type 3 runs the deep repair that writes system settings; its result screen starts from a
        // background thread, hence the wait.
        start(DepthRepairActivity.class, new Intent().putExtra("type", 3));
        waitForNextScreen(10);
        // Expected writes: brightness 76 in manual mode, a 15000 ms (15 s) screen timeout, and
        // auto-rotate, touch sounds and haptics off.
        assertEquals(76, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(15000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, -1));
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, -1));
        assertEquals("优化成功", follow(DepthRepairResultActivity.class).tv_nav_title.getText().toString());
    }

    @Test
    public void settingsScreenAndItsPages() {
        MainActivity main = start(MainActivity.class, null);
        tap(main.findViewById(R.id.iv_setting));
        SettingActivity settings = follow(SettingActivity.class);
        SettingFragment page = (SettingFragment) settings.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page.tv_about_version.getText().toString().startsWith("Version 1.0 / "));
        tap(settings.findViewById(R.id.rl_about_update));
        // With the remote config cleared in setup, the update row reports the latest version.
        assertEquals(text(R.string.lastest_version), toast());
        tap(settings.findViewById(R.id.rl_about_notice));
        follow(PrecautionsActivity.class);
        tap(settings.findViewById(R.id.rl_setting_score));
        follow(ContactUsActivity.class);
        tap(settings.findViewById(R.id.rl_setting_invited));
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());

        // A differing stored policy shows the dot; opening the policy page, an ACTION_VIEW intent,
        // clears it on the next resume.
        PreferenceUtil.put("PrivacyPolicy", "v1");
        page.onResume();
        assertEquals(View.VISIBLE, page.viewTag.getVisibility());
        tap(settings.findViewById(R.id.rl_test_google));
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        page.onResume();
        assertEquals(View.GONE, page.viewTag.getVisibility());
        tap(settings.findViewById(R.id.iv_about_back));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void generalPageAsksForStorageAndShowsAMaterial() {
        // The material is added before the fragment attaches and cleared right after commitNow, so
        // the icon and the exposure log must come from reading it during attach.
        XiaoManUiBean.getInstance().getMaterialBeans().add(new MaterialBean("file:///m.png", "p1", "pm1", "m1"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GeneralFragment page = new GeneralFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        XiaoManUiBean.getInstance().getMaterialBeans().clear();
        assertEquals(View.VISIBLE, page.iv_xm_ttzq.getVisibility());
        assertTrue(StartTest.logged("exposure"));
        tap(page.iv_xm_ttzq);
        // Tapping the material stores its place id under mPlaceId, which GameActivity reads to
        // build its page URL, and starts GameActivity.
        assertEquals("p1", PreferenceUtil.getString("mPlaceId", ""));
        assertEquals(GameActivity.class.getName(), nextStarted().getComponent().getClassName());

        String granted = "当前拥有存储权限 执行你要做的事";
        tap(host.findViewById(R.id.btn_request_permission));
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        // Both storage permissions denied must not give the granted toast; once both are granted,
        // the next tap needs no request and the toast appears.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(0);
        assertNotEquals(granted, toast());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(host.findViewById(R.id.btn_request_permission));
        assertEquals(granted, toast());
    }
}

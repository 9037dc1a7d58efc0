/*
 * Checks the Home tab of MainActivity against battery broadcasts and direct calls to
 * HomeFragment's update methods: the percent, ring angle, charge speed label, time estimate,
 * health text and low-battery color. It also walks the repair chain from Home through
 * RepairActivity, RepairResultActivity and the deep repair screens, and the write-settings
 * permission dialogs. Further checks cover the update and privacy badges, the once-a-day charging
 * record and the 500 ms fast-click guard. Views are read from the fragment held by the
 * MainActivity each test builds.
 */
package com.vr9.cv62.tvl;

import static android.os.BatteryManager.BATTERY_HEALTH_COLD;
import static android.os.BatteryManager.BATTERY_HEALTH_DEAD;
import static android.os.BatteryManager.BATTERY_HEALTH_GOOD;
import static android.os.BatteryManager.BATTERY_HEALTH_OVERHEAT;
import static android.os.BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE;
import static android.os.BatteryManager.BATTERY_HEALTH_UNKNOWN;
import static android.os.BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE;
import static android.os.BatteryManager.BATTERY_PLUGGED_AC;
import static android.os.BatteryManager.BATTERY_PLUGGED_USB;
import static android.os.BatteryManager.BATTERY_PLUGGED_WIRELESS;
import static android.os.BatteryManager.BATTERY_STATUS_CHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_DISCHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_FULL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.ChargedRealm;
import com.vr9.cv62.tvl.fragment.HomeFragment;

import io.realm.Realm;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

/** The Home tab: the gauge, its buttons and the charging record. */
public class HomeTest extends AppTestBase {

    /**
     * Builds a new MainActivity on each call, so two calls in one test give two screens; the
     * privacy test relies on this to see a stored value change.
     */
    public HomeFragment home() {
        return start(MainActivity.class, null).homeFragment;
    }

    public String shown(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void gaugeFollowsTheBattery() {
        HomeFragment home = home();
        send(battery(BATTERY_STATUS_DISCHARGING, 45, 0, BATTERY_HEALTH_GOOD));
        // Waits past the 1000 ms that CircleProgress.animateProgress runs for, so the angle read
        // is the final 0.45 × 270 = 121.5°.
        idle(2000);
        assertEquals("45", shown(home.tvBatteryPercent));
        assertEquals(0.45f * 270, home.circleProgress.progressAngle, 0.01f);
        assertEquals(text(R.string.battery_good), shown(home.tv_battery_health));
        assertEquals(View.GONE, home.rtl_type.getVisibility());
        // Discharging shows a use time with two numbers separated by text; only that shape is
        // checked, since the values are not fixed here.
        assertTrue(shown(home.tvUseTime).matches("\\D*\\d+\\D+\\d+\\D*"));

        // Only idle(0) follows this send, so the charging label, the 24-minute estimate and the
        // hidden ring must all be set without waiting for any delay.
        send(battery(BATTERY_STATUS_CHARGING, 40, BATTERY_PLUGGED_AC, BATTERY_HEALTH_GOOD));
        assertEquals("正在快速充电", shown(home.tv_status));
        assertEquals(View.VISIBLE, home.rtl_type.getVisibility());
        assertEquals(View.INVISIBLE, home.circleProgress.getVisibility());
        assertEquals(String.format(text(R.string.charging_time_minute), "24"), shown(home.tvUseTime));
    }

    @Test
    public void chargeTimeByPlugTypeAndWhenFull() {
        HomeFragment home = home();
        // 1000 mAh: AC and wireless 0.4 min a percent, USB 1.2
        home.updateChargeTips(BATTERY_PLUGGED_AC, 40);
        // From 40% there are 60 points left: 60 × 0.4 = 24 minutes for AC and wireless, and 60 ×
        // 1.2 = 72 minutes for USB, shown as 1 and 12.
        assertEquals(String.format(text(R.string.charging_time_1), "24"), shown(home.tv_status_tips));
        home.updateChargeTips(BATTERY_PLUGGED_WIRELESS, 40);
        assertEquals(String.format(text(R.string.charging_time_1), "24"), shown(home.tv_status_tips));
        home.updateChargeTips(BATTERY_PLUGGED_USB, 40);
        assertEquals(String.format(text(R.string.charging_time), "1", "12"), shown(home.tv_status_tips));
        // At 100%, and for plug type 0, which means unplugged, the tip is the full text whatever
        // the level.
        home.updateChargeTips(BATTERY_PLUGGED_USB, 100);
        assertEquals(text(R.string.full), shown(home.tv_status_tips));
        home.updateChargeTips(0, 40);
        assertEquals(text(R.string.full), shown(home.tv_status_tips));
    }

    @Test
    public void chargingLabelsAndLowBatteryBounds() {
        HomeFragment home = home();
        int red = ContextCompat.getColor(app, R.color.color_ff3958_100);
        int blue = ContextCompat.getColor(app, R.color.color_0971ff_100);
        // Charging labels split at 80 and 100: 79 is fast, 80 to 99 slow, 100 trickle; a FULL
        // status gives trickle even at 50.
        home.updateBattery(battery(BATTERY_STATUS_CHARGING, 79, BATTERY_PLUGGED_AC, BATTERY_HEALTH_GOOD));
        assertEquals("正在快速充电", shown(home.tv_status));
        home.updateBattery(battery(BATTERY_STATUS_CHARGING, 80, BATTERY_PLUGGED_AC, BATTERY_HEALTH_GOOD));
        assertEquals("正在慢速充电", shown(home.tv_status));
        home.updateBattery(battery(BATTERY_STATUS_CHARGING, 99, BATTERY_PLUGGED_AC, BATTERY_HEALTH_GOOD));
        assertEquals("正在慢速充电", shown(home.tv_status));
        home.updateBattery(battery(BATTERY_STATUS_CHARGING, 100, BATTERY_PLUGGED_AC, BATTERY_HEALTH_GOOD));
        assertEquals("正在涓流充电", shown(home.tv_status));
        assertEquals(text(R.string.charging_full), shown(home.tvUseTime));
        home.updateBattery(battery(BATTERY_STATUS_FULL, 50, BATTERY_PLUGGED_AC, BATTERY_HEALTH_GOOD));
        assertEquals("正在涓流充电", shown(home.tv_status));

        // Red at 10 and blue at 11, so the low-battery color covers levels up to 10.
        home.updateBattery(battery(BATTERY_STATUS_DISCHARGING, 10, 0, BATTERY_HEALTH_GOOD));
        assertEquals(red, home.tvBatteryPercent.getCurrentTextColor());
        assertEquals(red, home.tvPercentUnit.getCurrentTextColor());
        home.updateBattery(battery(BATTERY_STATUS_DISCHARGING, 11, 0, BATTERY_HEALTH_GOOD));
        assertEquals(blue, home.tvBatteryPercent.getCurrentTextColor());
        assertEquals(View.GONE, home.rl_style.getVisibility());
    }

    @Test
    public void everyHealthCodeHasItsText() {
        HomeFragment home = home();
        // Good, dead, over voltage, overheat, unknown and unspecified failure each map to their
        // own text; COLD, checked after the loop, has none and falls back to the failure text.
        int[] codes = {BATTERY_HEALTH_GOOD, BATTERY_HEALTH_DEAD, BATTERY_HEALTH_OVER_VOLTAGE, BATTERY_HEALTH_OVERHEAT,
                BATTERY_HEALTH_UNKNOWN, BATTERY_HEALTH_UNSPECIFIED_FAILURE};
        int[] texts = {R.string.battery_good, R.string.dead, R.string.over_voltage, R.string.overheat,
                R.string.unKnow, R.string.unKnow_fail};
        for (int i = 0; i < codes.length; i++) {
            home.updateBatteryHealth(codes[i]);
            assertEquals(text(texts[i]), shown(home.tv_battery_health));
        }
        home.updateBatteryHealth(BATTERY_HEALTH_COLD);
        assertEquals(text(R.string.unKnow_fail), shown(home.tv_battery_health));
    }

    @Test
    public void repairNowEndsInResultAndHidesTheWarningForTheDay() throws InterruptedException {
        // Built through the controller rather than start, so the same screen can be paused and
        // resumed at the end.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = main.get().homeFragment;
        assertEquals(View.VISIBLE, home.cl_warn.getVisibility());
        tap(home.tv_repair_now);
        RepairActivity repair = follow(RepairActivity.class);
        assertEquals("正在修复...", shown(repair.tv_title));
        // The repair screen finishes itself after a timed wait; 3000 ms is past it, and the result
        // screen must have been started.
        idle(3000);
        assertTrue(repair.isFinishing());
        RepairResultActivity done = follow(RepairResultActivity.class);
        assertEquals("修复完成", shown(done.tv_nav_title));
        tap(done.tv_depth);
        assertEquals("深度修复中...", shown(follow(DepthRepairActivity.class).tv_progress_tips));
        // The deep repair's result screen is started from a background thread, so it is waited for
        // rather than reached by idling.
        waitForNextScreen(10);
        DepthRepairResultActivity result = follow(DepthRepairResultActivity.class);
        assertEquals("修复成功", shown(result.tv_nav_title));
        // The warning card is re-checked on resume; after a finished deep repair it stays hidden.
        main.pause().resume();
        assertEquals(View.GONE, home.cl_warn.getVisibility());
    }

    @Test
    public void rewardAdThatFailsStillOpensRepair() {
        // Ads are switched on, yet with the reward ad failing here the tap must still reach
        // RepairActivity with type 0.
        BFYMethod.setShowAdState(true);
        HomeFragment home = home();
        tap(home.tv_repair_now);
        assertEquals(0, follow(RepairActivity.class).getIntent().getIntExtra("type", -1));
    }

    @Test
    public void deepRepairAsksForWriteSettingsFirst() {
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // MODE_ERRORED makes the write-settings check fail, so tapping the disc opens the
        // permission dialog instead of deep repair.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        HomeFragment home = home();
        tap(home.ivBgDisc);
        Dialog denied = ShadowDialog.getLatestDialog();
        tap(denied.findViewById(R.id.tvDeny));
        assertFalse(denied.isShowing());
        // The denial is stored, yet the next tap still builds a new dialog, so refusing once does
        // not stop the prompt while BFYConfig is reset.
        assertTrue(SPUtils.getInstance().getBoolean("isRefusePermission"));
        tap(home.ivBgDisc);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(denied, dialog);
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.tvAllow));
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextStarted().getAction());

        // With this remote setting true, a tap only toasts the settings hint and opens no new
        // dialog, so the latest dialog is still the earlier one.
        BFYConfig.setRemoteConfig(null, true);
        tap(home.ivBgDisc);
        assertEquals("请到设置-应用-权限管理中开启相关权限", toast());
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        tap(home.ivBgDisc);
        // Once the permission is allowed, the tap starts DepthRepairActivity with repair type 3.
        assertEquals(3, follow(DepthRepairActivity.class).repairType);
    }

    @Test
    public void introductionDialogShowsAndCloses() {
        HomeFragment home = home();
        tap(home.requireActivity().findViewById(R.id.tv_introduction));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.tv_close));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateBadgeWhenANewerVersionIsReported() {
        // The remote config reports version 2, newer than the installed one, so the update icon
        // shows, the privacy dot is hidden and App.pendingFlag is set.
        BFYConfig.setRemoteConfig("2", false);
        HomeFragment home = home();
        assertEquals(View.VISIBLE, home.iv_new_update.getVisibility());
        assertEquals(View.INVISIBLE, home.viewTag.getVisibility());
        assertTrue(App.pendingFlag);
    }

    @Test
    public void privacyDotWhileTheStoredPolicyDiffers() {
        assertEquals(View.GONE, home().viewTag.getVisibility());
        // The stored policy now differs from the current one, so the next screen built shows the
        // privacy dot.
        PreferenceUtil.put("PrivacyPolicy", "v1");
        assertEquals(View.VISIBLE, home().viewTag.getVisibility());
    }

    @Test
    public void chargingSessionIsRecordedOnceADay() {
        home();
        // The record is expected under this yyyyMMdd key; the base sets the clock to the real
        // current time, so the date matches.
        String today = TimeUtils.millis2String(ShadowSystem.currentTimeMillis(), new SimpleDateFormat("yyyyMMdd"));
        send(battery(BATTERY_STATUS_CHARGING, 30, BATTERY_PLUGGED_AC, BATTERY_HEALTH_GOOD));
        // The first charging broadcast stores the session start time and the start level.
        long started = SPUtils.getInstance().getLong("chargingTime");
        assertEquals("30", SPUtils.getInstance().getString("batteryPercent"));
        idle(1000);
        // A second charging broadcast one second later keeps the first start time and level and
        // adds no second record for today.
        send(battery(BATTERY_STATUS_CHARGING, 35, BATTERY_PLUGGED_AC, BATTERY_HEALTH_GOOD));
        assertEquals("30", SPUtils.getInstance().getString("batteryPercent"));
        assertEquals(started, SPUtils.getInstance().getLong("chargingTime"));
        assertEquals(1, Realm.getDefaultInstance().where(ChargedRealm.class).equalTo("chargedDate", today).findAll().size());
        // A sample added by hand must be cleared when charging ends, along with the stored start
        // level, which becomes empty.
        App.currentSamples.add(1500);
        send(battery(BATTERY_STATUS_DISCHARGING, 35, 0, BATTERY_HEALTH_GOOD));
        assertEquals("", SPUtils.getInstance().getString("batteryPercent"));
        assertTrue(App.currentSamples.isEmpty());
    }

    @Test
    public void fastClicksWithinHalfASecondAreDropped() {
        // The first call is accepted. The call 400 ms later is inside the 500 ms window and
        // dropped. The call 200 ms after that is 600 ms from the accepted click and passes, so a
        // dropped click must not restart the window.
        idle(1000);
        assertFalse(com.vr9.cv62.tvl.base.BaseFragment.isFastClick());
        idle(400);
        assertTrue(com.vr9.cv62.tvl.base.BaseFragment.isFastClick());
        idle(200);
        assertFalse(com.vr9.cv62.tvl.base.BaseFragment.isFastClick());
    }
}

/*
 * Checks MainActivity itself: switching between the three bottom tabs, with the phone-info tab
 * held back until the camera permission is granted. It also checks that recreating the screen
 * leaves one battery receiver and one state receiver registered, the two-press back exit, and that
 * the notification-settings prompt opens at most once a day.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;

import com.vr9.cv62.tvl.base.BaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The main screen: tabs, leaving with back, the notification prompt. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void tabsSwitchAndPhoneInfoNeedsTheCamera() {
        MainActivity main = start(MainActivity.class, null);
        tap(main.findViewById(R.id.rl_main_abnormal_battery));
        assertEquals(1, main.currentTab);
        assertTrue(main.abnormalBatteryFragment.isVisible());
        assertFalse(main.homeFragment.isVisible());

        tap(main.findViewById(R.id.rl_main_phone_info));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // The denial is fed in by hand, since Robolectric only records permission requests; the
        // tab must stay on 1 with its button still checked.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle(0);
        assertEquals("请到设置-应用-权限管理中开启相关权限", toast());
        assertEquals(1, main.currentTab);
        assertTrue(main.rbt_main_abnormal_battery.isChecked());

        // With the camera granted no request is made, and the tab switches at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(main.findViewById(R.id.rl_main_phone_info));
        assertEquals(2, main.currentTab);
        assertTrue(main.phoneInfoFragment.isVisible());
        tap(main.findViewById(R.id.rl_main_home));
        assertEquals(0, main.currentTab);
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.rbt_main_home.isChecked());
    }

    @Test
    public void rotatingLeavesOneReceiverPerTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreate destroys and rebuilds the activity; a receiver left registered by the first
        // instance would raise either count below to 2.
        main.recreate();
        idle(0);
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof BaseFragment.BatteryReceiver).count());
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof BaseFragment.CheckStateBroadcast).count());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = start(MainActivity.class, null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the exit hint and keeps the screen open.
        idle(3000);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(text(R.string.press_exit_again), toast());
        assertFalse(main.isFinishing());
        // 2100 ms is over the 2 s window, so this press counts as a new first press and does not
        // leave; the next press, 1500 ms later, is inside the window and finishes.
        idle(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        idle(1500);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationPromptAtMostOnceADay() {
        // With notifications off, the screen sends the user to the app's notification settings
        // after a short delay, which idle(300) covers.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        start(MainActivity.class, null);
        idle(300);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());
        // getNextStartedActivity already removed the first intent, so null here shows that the
        // second start on the same day sent none.
        start(MainActivity.class, null);
        idle(300);
        assertNull(nextStarted());
    }
}

/*
 * Base for the app's Robolectric tests: each test starts from a reset of the static and stored
 * state the app keeps, then drives screens through helpers that run the main looper. Broadcasts
 * are sent sticky and followed by an idle. Taps first wait out the click debounce. Started screens
 * are rebuilt from the intent the app sent, so extras reach them as they would in the app. Toasts
 * are read whether they carry text or their own layout.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.blankj.utilcode.util.SPUtils;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Shared set-up of the app tests: the App from the manifest, a fresh start for static state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public Application app;

    /**
     * Runs before every test and puts each static and stored value the tests touch back to its
     * start value, so no test sees what an earlier one left.
     */
    @Before
    public void resetState() {
        app = RuntimeEnvironment.getApplication();
        // the app's classes are instrumented (robolectric.properties): one clock, set to today
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        SPUtils.getInstance().clear();
        App.pendingFlag = false;
        App.adDisableCount = 0;
        App.currentSamples.clear();
        // Far in the past, so the first isFastClick check of a test is never inside the window.
        BaseActivity.lastClickTime = BaseFragment.lastClickTime = -100_000;
        BFYMethod.setShowAdState(false);
        BFYConfig.setRemoteConfig(null, false);
        // Data partition of 4000×256 blocks with 1000×256 free and available, a quarter; the
        // abnormal-battery tab is expected to show 25 from this.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4000 * 256, 1000 * 256, 1000 * 256);
    }

    /**
     * Scale is fixed at 100 so the level passed in is already the percent; 3870 mV and 312 tenths
     * of a degree are what the tests later expect as 3.9V and 31.2℃.
     */
    public static Intent battery(int status, int level, int plugged, int health) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3870)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    public void send(Intent intent) {
        // Sticky, so a receiver registered after this call still gets the last battery state, as
        // with the real battery broadcast; the idle then runs what the receivers posted.
        app.sendStickyBroadcast(intent);
        idle(0);
    }

    /** Waits for a screen that a background thread starts. */
    public void waitForNextScreen(int seconds) throws InterruptedException {
        // Polls every 50 ms for at most seconds × 20 rounds, so 10 seconds is 200 rounds. Peek
        // leaves the intent in place for follow, and each idle lets work that the thread posted to
        // the main looper run.
        for (int i = 0; i < seconds * 20 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            idle(0);
        }
    }

    public static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due by then; 0
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap as a user makes it: after the fast-click windows have passed. */
    public static void tap(View view) {
        // 600 ms is past the 500 ms fast-click window that the click test pins, so the tap is
        // never dropped as a repeat.
        idle(600);
        view.performClick();
        idle(0);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle(0);
        return controller.get();
    }

    /** Builds the screen that the last tap started, from the intent it sent. */
    public <T extends Activity> T follow(Class<T> type) {
        // Takes the intent off the started-activity queue, so each started screen can be followed
        // once, and checks that it targets type before building from it.
        Intent next = shadowOf(app).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no screen started", next);
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    public Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The latest toast's text, also of toasts that bring their own view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with its own view has no text of its own, so its text is read from the first
        // TextView in that view.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return firstText(toast.getView()).getText().toString();
    }

    public static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        // Depth-first in child order; the loop condition also ends at once for a view that is
        // neither a TextView nor a group, which gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = firstText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    public String text(int id) {
        return app.getString(id);
    }
}

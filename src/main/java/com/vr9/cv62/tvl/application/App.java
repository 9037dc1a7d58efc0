/*
 * Holds process-wide state and startup for the app. onCreate stores the static instance and
 * returns early in any process other than the main package process. In the main process it
 * initialises Realm and the BFY config, and initialises the third-party SDKs only when an app
 * version is already saved, then registers activity lifecycle callbacks. Those callbacks count
 * started activities to detect foreground and background transitions. Returning to the foreground
 * can open SplashAdActivity after several gates, and going to the background records
 * lastCheckTime, which the throttle check compares against.
 */
package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bx.xmsdk.XMSdk;
import com.tencent.bugly.crashreport.CrashReport;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.SplashAdActivity;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.push.activity.BrowserUrlActivity;

import h.j.a.a;
import h.j.a.h.d_2;
import com.vr9.cv62.tvl.utils.AdConfig;
import com.vr9.cv62.tvl.utils.event.EventUtil;
import com.blankj.utilcode.util.AppUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    /**
     * Static and shared; while it is nonzero, no splash ad is shown when the app returns to the
     * foreground.
     */
    public static int adDisableCount = 0;
    /**
     * Number of started but not yet stopped activities, raised in onActivityStarted and lowered in
     * onActivityStopped.
     */
    public int activityCount = 0;
    /**
     * Starts false, so the very first activity start (count 1, not in background) is not treated
     * as a return to the foreground.
     */
    public boolean inBackground = false;
    /**
     * Set by initBfyConfig, which onCreate calls before the callbacks are registered.
     */
    public boolean initialized = false;
    public boolean xmEnabled = true;
    /**
     * Milliseconds; written when the app goes to the background and whenever isWithinInterval
     * finds the interval has passed.
     */
    public long lastCheckTime = 0;

    public String channel;
    public static App app;
    public static boolean pendingFlag = false;
    /**
     * Filled by BaseActivity.BatteryReceiver with at most five current readings while charging,
     * and cleared when charging stops.
     */
    public static List<Integer> currentSamples = new ArrayList<>();

    static {
        a.b(d_2.SCALE).a("ALL").a(d_2.NONE);
    }

    public static int getActivityCount(App application) {
        return application.activityCount;
    }

    public static int incrementActivityCount(App application) {
        // Post-increment, so this returns the count before it is raised; callers ignore the return
        // value.
        return application.activityCount++;
    }

    public static int decrementActivityCount(App application) {
        return application.activityCount--;
    }

    public static boolean isInBackground(App application) {
        return application.inBackground;
    }

    public static boolean setInBackground(App application, boolean inBackground) {
        application.inBackground = inBackground;
        return inBackground;
    }

    public static long setLastCheckTime(App application, long lastCheckTime) {
        application.lastCheckTime = lastCheckTime;
        return lastCheckTime;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized App getInstance() {
        return app;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here loads the secondary dex files before onCreate uses any classes
        // from them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the process check, so getInstance works in every process, not only the
        // main one.
        app = this;
        BFYConfig.setApp(this);

        // Every other process stops here, without Realm, SDKs or lifecycle callbacks.
        if (!getCurrentProcessName().equals(getPackageName())) {
            return;
        }
        Realm.init(this);

        channel = AdConfig.getChannel();

        initBfyConfig();

        // 已保存 app_version 时才初始化第三方 SDK
        if (!PreferenceUtil.getString("app_version", "").equals("")) {
            initSdks();
        }

        registerLifecycleCallbacks();
    }

    /**
     * Scans the running processes for this pid and returns "" when none matches, which makes the
     * check in onCreate fail and return early.
     */
    public final String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    public void initSdks() {
        JAnalyticsInterface.init(getInstance());
        JPushInterface.init(getInstance());
        CrashReport.initCrashReport(getInstance(), "YOUR_BUGLY_APP_ID", false);

        // The ad module is keyed by the package name with "_android" appended.
        BFYAdMethod.initAd(app, AppUtils.getAppPackageName() + "_android", true, BFYConfig.getAdServer(), true);

        if (xmEnabled) {
            XMSdk.init(getInstance(), "YOUR_XM_APP_KEY", "YOUR_XM_APP_SECRET");
        }
    }

    public final void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                incrementActivityCount(App.this);

                // The count is read after it is raised, so it equals 1 only when the first
                // activity starts after all activities were stopped.
                if (getActivityCount(App.this) == 1 && isInBackground(App.this)) {
                    Log.e("MyApplication", "onActivityStarted: 应用进入前台");

                    // Cleared before the gates below, so the foreground state resets even when no
                    // ad is shown.
                    inBackground = false;
                    EventUtil.reportEvent(activity, "intoApp");

                    if (!initialized) {
                        return;
                    }

                    // Gate of 700 ms since the app went to the background. Back after 500 ms
                    // returns true and shows no ad; back after 2000 ms returns false and resets
                    // lastCheckTime to now.
                    if (isAppThrottled(App.this, 700)) {
                        return;
                    }

                    if (adDisableCount != 0) {
                        return;
                    }

                    // One-shot flag: it suppresses one ad and is then reset to false.
                    if (PreferenceUtil.getBoolean("banAd", false)) {
                        PreferenceUtil.put("banAd", false);
                        return;
                    }

                    // No ad is opened on top of the splash, browser or splash-ad screens, or while
                    // in review state.
                    if (!(activity instanceof SplashActivity) &&
                            !(activity instanceof BrowserUrlActivity) &&
                            !(activity instanceof SplashAdActivity) &&
                            !BFYMethod.isReviewState()) {

                        if (BFYMethod.isShowAdState()) {
                            if (activity instanceof BaseActivity) {
                                // The launch is delayed 100 ms and skipped if the activity has
                                // started finishing meanwhile.
                                new Handler().postDelayed(() -> {
                                    if (!activity.isFinishing()) {
                                        activity.startActivity(new Intent(activity, SplashAdActivity.class));
                                    }
                                }, 100);
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                decrementActivityCount(App.this);

                // Uses <= 0 rather than == 0, and the inBackground check keeps the transition from
                // firing twice.
                if (getActivityCount(App.this) <= 0 && !isInBackground(App.this)) {
                    Log.e("MyApplication", "onActivityStarted: 应用进入后台");
                    inBackground = true;
                    lastCheckTime = System.currentTimeMillis();

                    // banService suppresses one "start" event and is reset on every background
                    // transition, whether or not it was set.
                    if (!PreferenceUtil.getBoolean("banService", false)) {
                        EventUtil.reportEvent(activity, "start");
                    }

                    PreferenceUtil.put("banService", false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    /**
     * Passes the version code as a string and a fixed "huawei" channel, not the channel field,
     * then marks the app as initialised.
     */
    public final void initBfyConfig() {
        BFYConfig.init(AppUtils.getAppPackageName(), AppUtils.getAppName(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_KEY", AppUtils.getAppVersionName(), (AppUtils.getAppVersionCode() + ""), "huawei", app);
        initialized = true;
    }

    /**
     * With lastCheckTime 10,000 and interval 700: at 10,500 the gap is 500, so it returns true and
     * leaves the time alone; at 11,000 the gap is 1,000, so the time becomes 11,000 and it returns
     * false.
     */
    public final boolean isWithinInterval(int interval) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastCheckTime < interval) {
            return true; // 时间间隔内已经触发一次
        } else {
            lastCheckTime = currentTime;
            return false; // 当前时间间隔内没有触发过
        }
    }

    /**
     * Static wrapper used by the lifecycle callback.
     */
    public static boolean isAppThrottled(App application, int interval) {
        return application.isWithinInterval(interval);
    }

}

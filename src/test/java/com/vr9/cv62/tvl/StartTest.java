/*
 * Checks how the launcher, the push entry, the close-all event and the App's foreground tracking
 * behave, using helpers inherited from AppTestBase. As used here, start builds an activity, follow
 * builds whatever was started next, nextStarted returns that intent or null, and idle advances
 * time. Shared state lives in statics such as App.adDisableCount and BFYMethod's ad flag, and in
 * preferences, so each assertion reads them right after the step that changes them.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.AppUtils;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.push.activity.BrowserUrlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Start, push, close-all and foreground tracking: what the App and the launcher join. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherSavesVersionAndOpensHome() {
        // The application object is created before any test body runs, so App's startup has
        // already happened.
        assertTrue(((App) app).initialized);
        SplashActivity splash = start(SplashActivity.class, new Intent());
        assertEquals(AppUtils.getAppVersionName(), PreferenceUtil.getString("app_version", ""));
        assertTrue(splash.isFinishing());
        MainActivity main = follow(MainActivity.class);
        // Tab 0 is home; the tab index, the visible fragment and the checked radio button must all
        // agree.
        assertEquals(0, main.currentTab);
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.rbt_main_home.isChecked());
    }

    @Test
    public void pushUrlOpensThroughHome() {
        start(BrowserUrlActivity.class, new Intent().putExtra("url", "https://example.org/news"));
        // The push entry raises the counter and MainActivity lowers it again, so the values 1 and
        // then 0 show that both ran in that order.
        assertEquals(1, App.adDisableCount);
        follow(MainActivity.class);
        assertEquals(0, App.adDisableCount);
        // The URL reaches UrlActivity only by way of MainActivity, so follow is called twice.
        UrlActivity page = follow(UrlActivity.class);
        WebView web = page.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the last loadUrl call instead of loading the page.
        assertEquals("https://example.org/news", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void emptyPushUrlOpensNothing() {
        start(BrowserUrlActivity.class, new Intent());
        follow(MainActivity.class);
        // With no "url" extra, MainActivity starts nothing further.
        assertNull(nextStarted());
    }

    @Test
    public void closeAllFinishesOpenScreens() {
        MainActivity main = start(MainActivity.class, null);
        SettingActivity setting = start(SettingActivity.class, null);
        // Code 2 leaves other screens open; code 1 finishes every open activity, including one
        // that is not its sender.
        main.postEventBus(2, null);
        assertFalse(setting.isFinishing());
        main.postEventBus(1, null);
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void backgroundAndReturnAreReported() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The analytics stub writes its events through Log.i as "onEvent <id>", which is why
        // logged() can find them in ShadowLog.
        main.pause().stop();
        assertTrue(((App) app).inBackground);
        assertTrue(logged("onEvent start"));
        idle(1000);
        main.restart().resume();
        assertFalse(((App) app).inBackground);
        assertTrue(logged("onEvent intoApp"));
    }

    @Test
    public void splashAdOnReturnUnlessThrottledOrBanned() {
        BFYMethod.setShowAdState(true);
        // The empty loop drains the intents queued at launch, so later nextStarted calls see only
        // what a return starts.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        while (nextStarted() != null) ;
        // back within 700 ms: no ad
        main.pause().stop();
        idle(300);
        main.restart().resume();
        // Waiting 200 ms after resume lets the work the return posted run before the check.
        idle(200);
        assertNull(nextStarted());
        // banAd skips one return and is cleared
        PreferenceUtil.put("banAd", true);
        main.pause().stop();
        idle(1000);
        main.restart().resume();
        idle(200);
        assertNull(nextStarted());
        // The default of true makes this pass only if the key is stored as false, so the flag is
        // reset rather than left at true.
        assertFalse(PreferenceUtil.getBoolean("banAd", true));
        // a later return shows the splash ad, which finishes when no ad comes
        main.pause().stop();
        idle(1000);
        main.restart().resume();
        idle(200);
        assertTrue(follow(SplashAdActivity.class).isFinishing());
    }

    /**
     * Substring match over every captured log message; returns false when nothing was logged.
     */
    public static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(message)) return true;
        }
        return false;
    }
}

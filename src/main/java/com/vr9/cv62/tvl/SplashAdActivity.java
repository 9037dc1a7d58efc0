/*
 * Puts a splash ad into fl_splash_container, using the ad server and adJson parameters from
 * BFYConfig. It ends the activity on either of the two callbacks the ad library reports.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallback;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows a splash ad when the app returns to the foreground, and closes when the ad closes or
 * fails.
 */
public class SplashAdActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_splash_ad;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FrameLayout fl_splash_container = findViewById(R.id.fl_splash_container);
        // adJson falls back to an empty string when BFYConfig has no value for it.
        BFYAdMethod.showSplashAd(this, fl_splash_container, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new SplashAdCallback() {
            @Override
            public void OnClose() {
                finish();
            }

            @Override
            public void error(boolean isLoad, String msg, int code) {
                // A failed load and a display error both finish, so a failure does not leave the
                // user on an empty container.
                finish();
            }
        });
    }
}

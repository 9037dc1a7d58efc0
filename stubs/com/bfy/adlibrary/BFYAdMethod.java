// Stand-in for the maker's ad library (not served): there is never an ad; every call answers "no ad" at once.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bfy.adlibrary.impl.BannerAdCallback;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallback;
import com.bfy.adlibrary.impl.SplashAdCallback;

public class BFYAdMethod {

    public static void initAd(Context context, String appName, boolean debug, String adServer, boolean isTest) {
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback cb) {
        cb.error(false, "no ad", -1);
    }

    public static void showBannerAd(Activity activity, boolean isShow, String adServer, String adJson, FrameLayout container, BannerAdCallback cb) {
        cb.onHide();
    }

    public static void showRewardVideoAd(Activity activity, boolean isDialog, String tip, String adServer, String adJson, RewardVideoAdCallback cb) {
        cb.error(false, "no ad", -1);
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson, SplashAdCallback cb) {
        cb.error(false, "no ad", -1);
    }
}

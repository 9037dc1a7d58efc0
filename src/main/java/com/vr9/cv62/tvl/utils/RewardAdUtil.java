package com.vr9.cv62.tvl.utils;

import android.app.Activity;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallback;

/**
 * Wraps the library's reward-video call so callers see a single outcome through AdCallback.
 */
public class RewardAdUtil {

    public interface AdCallback {
        //广告关闭或加载失败后执行，功能照常打开
        void finish();
    }

    public static void showRewardAd(Activity activity, boolean isDialog, String tip, AdCallback callback) {
        // isDialog and tip pass straight to the library; the ad server and adJson come from
        // BFYConfig, with adJson empty when unset.
        BFYAdMethod.showRewardVideoAd(activity, isDialog, tip, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallback() {
            @Override
            public void onRewardSuccessShow() {
            }

            @Override
            public void OnClose() {
                // Called on close whether or not the reward was earned.
                callback.finish();
            }

            @Override
            public void error(boolean isLoad, String msg, int code) {
                callback.finish();
            }
        });
    }
}

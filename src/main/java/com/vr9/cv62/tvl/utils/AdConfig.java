/*
 * Static helpers: the ad switch taken from BFYMethod, a short toast, and a fixed channel name.
 */
package com.vr9.cv62.tvl.utils;

import android.content.Context;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.BFYMethod;

public class AdConfig {

    //是否展示广告
    public static boolean isShowAd() {
        return BFYMethod.isShowAdState();
    }

    public static void showToast(Context context, String msg) {
        // Always LENGTH_SHORT; any Context works.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    //渠道，与App.initBfyConfig传给BFYConfig的一致
    public static String getChannel() {
        return "huawei";
    }
}

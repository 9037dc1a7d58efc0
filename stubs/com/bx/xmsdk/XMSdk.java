// Stand-in for an ad partner's SDK (not served): accepts and logs; the partner's page is not reachable.
package com.bx.xmsdk;

import android.content.Context;
import android.util.Log;

public class XMSdk {
    private static final String TAG = "XMSdk";

    public static void init(Context context, String appKey, String appSecret) {
        Log.i(TAG, "init");
    }

    public static void exposure(String channel, String placeId, String placeMaterialId, String materialId) {
        Log.i(TAG, "exposure " + placeId + " " + placeMaterialId + " " + materialId);
    }

    public static void click(String channel, String placeId, String placeMaterialId, String materialId) {
        Log.i(TAG, "click " + placeId + " " + placeMaterialId + " " + materialId);
    }

    public static String getH5Url(String placeId) {
        return "about:blank";
    }
}

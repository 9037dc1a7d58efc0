// Stand-in for the maker's base library (not served): app-wide helpers (ad state, update, web pages).
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;

public class BFYMethod {
    public static boolean showAdState;

    public interface ShowUpdateCallback {
        void onResult(Enum.ShowUpdateType type);
    }

    public static boolean isShowAdState() {
        return showAdState;
    }

    public static void setShowAdState(boolean state) {
        showAdState = state;
    }

    public static boolean isReviewState() {
        return false;
    }

    public static String getRelyVersion(String relyVersionParam) {
        return relyVersionParam;
    }

    public static void getUpdateType(boolean isShowDialog, boolean isManual, ShowUpdateCallback callback) {
        boolean newer = Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode());
        callback.onResult(newer ? Enum.ShowUpdateType.ShowUpdateTypeNormal : Enum.ShowUpdateType.ShowUpdateTypeNone);
    }

    public static void updateApk(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(Activity activity, Enum.UrlType type) {
        String page = type == Enum.UrlType.UrlTypePrivacy ? "privacy" : "agreement";
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/" + page)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

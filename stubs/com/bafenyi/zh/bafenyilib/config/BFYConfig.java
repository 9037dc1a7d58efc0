// Stand-in for the maker's base library (not served): the app's configuration, no server behind it.
package com.bafenyi.zh.bafenyilib.config;

import android.app.Application;

public class BFYConfig {
    public static Application app;
    public static String packageName, appName, appId, appKey, versionName, versionCode, channel;
    // What a server would have answered; null means "not set".
    public static String updateVersion;
    public static boolean tenseCity;

    public static void setApp(Application application) {
        app = application;
    }

    public static void init(String packageName, String appName, String appId, String appKey,
                            String versionName, String versionCode, String channel, Application app) {
        BFYConfig.packageName = packageName;
        BFYConfig.appName = appName;
        BFYConfig.appId = appId;
        BFYConfig.appKey = appKey;
        BFYConfig.versionName = versionName;
        BFYConfig.versionCode = versionCode;
        BFYConfig.channel = channel;
        BFYConfig.app = app;
    }

    public static String getAppVersionCode() {
        return versionCode;
    }

    public static boolean getTenseCity() {
        return tenseCity;
    }

    public static String getAdServer() {
        return channel;
    }

    // No remote parameters exist: always the default.
    public static String getOtherParamsForKey(String key, String def) {
        return def;
    }

    public static String getUpdateVersion() {
        return updateVersion != null ? updateVersion : getAppVersionCode();
    }

    public static void setRemoteConfig(String updateVersion, boolean tenseCity) {
        BFYConfig.updateVersion = updateVersion;
        BFYConfig.tenseCity = tenseCity;
    }
}

package com.vr9.cv62.tvl.utils;

import android.content.Context;

/**
 * Reads the system power profile through reflection; every value is 0 when it cannot be read.
 */
public class BatteryUtil {
    public static final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";

    //电池设计容量(mAh)
    public static double getBatteryCapacity(Context context) {
        try {
            Object powerProfile = newPowerProfile(context);
            return (double) powerProfile.getClass().getMethod("getBatteryCapacity").invoke(powerProfile);
        } catch (Exception e) {
            return 0;
        }
    }

    //某一部件的平均电流(mA)，如"screen.on"
    public static double getAveragePower(Context context, String key) {
        try {
            Object powerProfile = newPowerProfile(context);
            return (double) powerProfile.getClass().getMethod("getAveragePower", String.class).invoke(powerProfile, key);
        } catch (Exception e) {
            return 0;
        }
    }

    public static Object newPowerProfile(Context context) throws Exception {
        return Class.forName(POWER_PROFILE_CLASS).getConstructor(Context.class).newInstance(context);
    }
}

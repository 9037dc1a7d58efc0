/*
 * Builds a fresh PowerProfile through reflection on each call and asks it for design capacity or a
 * component's average current. Nothing is cached, and each failure inside a getter is caught
 * there.
 */
package com.vr9.cv62.tvl.utils;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Reads the system power profile through reflection; every value is 0 when it cannot be read.
 */
public class BatteryUtil {
    public static final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";

    //电池设计容量(mAh)
    public static double getBatteryCapacity(Context context) {
        try {
            Object powerProfile = newPowerProfile(context);
            // The reflected call returns a boxed Double, which the cast unboxes.
            return (double) powerProfile.getClass().getMethod("getBatteryCapacity").invoke(powerProfile);
        } catch (Exception e) {
            return 0;
        }
    }

    //某一部件的平均电流(mA)，如"screen.on"；较新的系统按屏幕记录，如"screen.on.display0"
    public static double getAveragePower(Context context, String key) {
        try {
            Object powerProfile = newPowerProfile(context);
            Method method = powerProfile.getClass().getMethod("getAveragePower", String.class);
            double power = (double) method.invoke(powerProfile, key);
            // A zero is retried with the .display0 suffix: "screen.on" giving 0 leads to
            // "screen.on.display0". If both are 0, the result is 0.
            return power != 0 ? power : (double) method.invoke(powerProfile, key + ".display0");
        } catch (Exception e) {
            return 0;
        }
    }

    public static Object newPowerProfile(Context context) throws Exception {
        // Needs the Context constructor; reflection errors reach the two getters, which catch
        // them.
        return Class.forName(POWER_PROFILE_CLASS).getConstructor(Context.class).newInstance(context);
    }
}

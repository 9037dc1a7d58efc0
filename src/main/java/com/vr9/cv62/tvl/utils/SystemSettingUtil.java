/*
 * Static helpers in three groups. The first gives memory and storage figures from ActivityManager
 * and from StatFs on the data partition. The second gives screen, CPU and network facts from the
 * display, /proc/cpuinfo and the network interfaces. The third writes to Settings.System. Nothing
 * is cached, so each call asks the system again. Every setter goes through putSystemInt, which
 * logs a permission failure instead of throwing it.
 */
package com.vr9.cv62.tvl.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

/**
 * Reads device information and writes system settings. Writes need the write-settings permission;
 * without it they do nothing.
 */
public class SystemSettingUtil {
    /**
     * 2^30 = 1073741824 bytes, used as the divisor in the GB text methods.
     */
    public static final long GB = 1024L * 1024 * 1024;

    //region: [内存]
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        // getMemoryInfo fills the object passed in rather than returning a new one.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    //已用运行内存(字节)
    public static long getUsedMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo(context);
        // Used memory is total minus available: 8 GB total and 3 GB available gives 5 GB.
        return memoryInfo.totalMem - memoryInfo.availMem;
    }

    //总运行内存(字节)
    public static long getTotalMemory() {
        // Takes the library's application context, so no Context argument is needed.
        return getMemoryInfo(Utils.getApp()).totalMem;
    }
    //endregion

    //region: [存储]
    public static StatFs getDataStatFs() {
        // Always the /data partition where app data lives, not external storage.
        return new StatFs(Environment.getDataDirectory().getPath());
    }

    //剩余存储(MB)
    public static int getFreeStorage(Context context) {
        // Bytes divided by 1024 twice gives MiB, truncated: 5,368,709,120 bytes becomes 5120.
        return (int) (getDataStatFs().getAvailableBytes() / 1024 / 1024);
    }

    //总存储(MB)
    public static int getTotalStorage(Context context) {
        return (int) (getDataStatFs().getTotalBytes() / 1024 / 1024);
    }

    //剩余存储，GB保留两位小数，不带单位
    public static String getFreeStorageText(Context context) {
        // Locale.US forces a dot as the decimal mark: 5,368,709,120 / GB = 5.0, shown as "5.00".
        return String.format(Locale.US, "%.2f", (double) getDataStatFs().getAvailableBytes() / GB);
    }

    /**
     * Same format as getFreeStorageText, applied to total bytes.
     */
    public static String getTotalStorageText(Context context) {
        return String.format(Locale.US, "%.2f", (double) getDataStatFs().getTotalBytes() / GB);
    }
    //endregion

    //region: [屏幕与设备]
    //屏幕对角线尺寸(英寸)，保留一位小数
    public static double getScreenSizeInches(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the system bars, so this measures the whole panel.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // Pixels divided by dots per inch give inches on each side.
        double width = metrics.widthPixels / metrics.xdpi;
        double height = metrics.heightPixels / metrics.ydpi;
        // Hypotenuse rounded to one decimal: sides of 2.6 and 5.8 give sqrt(40.4) = 6.356, times
        // 10 is 63.56, which rounds to 64 and becomes 6.4.
        return Math.round(Math.sqrt(width * width + height * height) * 10) / 10.0;
    }

    //屏幕分辨率，如"1080x2400"
    public static String getScreenResolution() {
        // Width comes first, then height, as the library reports them.
        return ScreenUtils.getScreenWidth() + "x" + ScreenUtils.getScreenHeight();
    }

    public static String getIpAddress() {
        // true asks the library for an IPv4 address.
        return NetworkUtils.getIPAddress(true);
    }

    public static int getCpuCores() {
        // Processors available to the VM at this moment, which can be fewer than the physical
        // cores.
        return Runtime.getRuntime().availableProcessors();
    }

    //处理器名称，取/proc/cpuinfo的"Hardware"或"model name"一行
    public static String getCpuName() {
        // try-with-resources closes the reader on every path.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    // Keeps the text after the first colon, trimmed: "Hardware\t: abc123" gives
                    // "abc123". The first matching line wins.
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when no matching line exists or the file cannot be read.
        return Build.HARDWARE;
    }

    //第一个已启用、非回环网卡的IPv4子网掩码，如"255.255.255.0"；没有时为""
    public static String getSubnetMask() {
        try {
            // Collections.list turns the Enumeration into a list for the for-each loop.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) continue;
                for (InterfaceAddress address : networkInterface.getInterfaceAddresses()) {
                    if (address.getAddress() instanceof Inet4Address) {
                        // Only the first IPv4 address of the first qualifying interface counts;
                        // IPv6 entries are passed over.
                        return toDottedMask(address.getNetworkPrefixLength());
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    //前缀长度转点分形式，如24 -> "255.255.255.0"
    public static String toDottedMask(int prefixLength) {
        // A shift by 32 is a shift by 0 in Java, so a prefix of 0 is handled apart.
        int mask = prefixLength == 0 ? 0 : 0xFFFFFFFF << (32 - prefixLength);
        // Each octet is one shifted byte: for 24 the mask is 0xFFFFFF00, giving 255.255.255.0. The
        // >>> shift keeps the top octet from being sign-filled.
        return (mask >>> 24) + "." + ((mask >>> 16) & 0xFF) + "." + ((mask >>> 8) & 0xFF) + "." + (mask & 0xFF);
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }
    //endregion

    //region: [系统设置]
    //屏幕亮度，未设置时为0
    public static int getBrightness(Context context) {
        // The default 0 is used only when the key is missing.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /**
     * Every setter below goes through this one write to Settings.System.
     */
    public static void putSystemInt(Context context, String name, int value) {
        try {
            Settings.System.putInt(context.getContentResolver(), name, value);
        } catch (SecurityException e) {
            // 没有修改系统设置权限
            e.printStackTrace();
        }
    }

    public static void setBrightness(Context context, int brightness) {
        // Written as given, with no clamping to a range.
        putSystemInt(context, Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    //0为手动亮度，1为自动亮度
    public static void setBrightnessMode(Context context, int mode) {
        putSystemInt(context, Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
    }

    //0为关闭自动旋转
    public static void setAutoRotate(Context context, int value) {
        putSystemInt(context, Settings.System.ACCELEROMETER_ROTATION, value);
    }

    //息屏时间(秒)
    public static void setScreenTimeout(Context context, int seconds) {
        // Seconds are stored as milliseconds, so 30 becomes 30000; above 2,147,483 seconds the int
        // product overflows.
        putSystemInt(context, Settings.System.SCREEN_OFF_TIMEOUT, seconds * 1000);
    }

    //触摸时震动
    public static void setVibration(Context context, int value) {
        // Written unchanged: 1 turns it on and 0 turns it off.
        putSystemInt(context, Settings.System.HAPTIC_FEEDBACK_ENABLED, value);
    }

    //触摸提示音
    public static void setTouchFeedback(Context context, int value) {
        putSystemInt(context, Settings.System.SOUND_EFFECTS_ENABLED, value);
    }

    //蓝牙开着就关闭，关着就打开
    @SuppressLint("MissingPermission")
    public static void toggleBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // 设备没有蓝牙
        if (adapter == null) return;
        try {
            // enable and disable only start the change and return at once, so isEnabled may not
            // reflect it right away.
            if (adapter.isEnabled()) {
                adapter.disable();
            } else {
                adapter.enable();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
    //endregion
}

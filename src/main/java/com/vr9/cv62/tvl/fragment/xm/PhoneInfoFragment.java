/*
 * Fills a device-information screen. At view creation it sets the model, Android version and
 * static details such as screen, memory, storage, boot time, uptime, network and CPU. Camera
 * resolution is queried on a background thread and posted back to the UI thread. Battery voltage,
 * temperature, technology, level and status are refreshed from each battery broadcast that the
 * base class forwards to receiveBroad.
 */
package com.vr9.cv62.tvl.fragment.xm;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.vr9.cv62.tvl.utils.CameraUtil;
import com.vr9.cv62.tvl.utils.SystemSettingUtil;

import java.text.SimpleDateFormat;

public class PhoneInfoFragment extends BaseFragment {
    @BindView(R.id.iv_notch)
    public ImageView iv_notch;
    @BindView(R.id.tvSystemVersion)
    public TextView tvSystemVersion;
    @BindView(R.id.tvPhoneModel)
    public TextView tvPhoneModel;
    @BindView(R.id.tvScreenSize)
    public TextView tvScreenSize;
    @BindView(R.id.tvScreenPixel)
    public TextView tvScreenPixel;
    @BindView(R.id.tvUsePercent)
    public TextView tvUsePercent;
    @BindView(R.id.tvFreeSpace)
    public TextView tvFreeSpace;
    @BindView(R.id.tvLastBoot)
    public TextView tvLastBoot;
    @BindView(R.id.tvRunningTime)
    public TextView tvRunningTime;
    @BindView(R.id.tvBrand)
    public TextView tvBrand;
    @BindView(R.id.tvVoltage)
    public TextView tvVoltage;
    @BindView(R.id.tvTemperature)
    public TextView tvTemperature;
    @BindView(R.id.tvBatteryStatus)
    public TextView tvBatteryStatus;
    @BindView(R.id.tvBatteryLevel)
    public TextView tvBatteryLevel;
    @BindView(R.id.tvCamera)
    public TextView tvCamera;
    @BindView(R.id.tvCpu)
    public TextView tvCpu;
    @BindView(R.id.tvRam)
    public TextView tvRam;
    @BindView(R.id.tvInternalStorage)
    public TextView tvInternalStorage;
    @BindView(R.id.tvNetworkType)
    public TextView tvNetworkType;
    @BindView(R.id.tvCores)
    public TextView tvCores;
    @BindView(R.id.tvIpAddress)
    public TextView tvIpAddress;
    @BindView(R.id.tvSubnetMask)
    public TextView tvSubnetMask;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_info;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_notch);
        tvPhoneModel.setText(SystemSettingUtil.getPhoneModel());
        tvSystemVersion.setText(String.format("Android %s", SystemSettingUtil.getAndroidVersion()));

        showDeviceInfo();
        loadCameraInfo();
    }

    public final void loadCameraInfo() {
        // The camera sizes are read on a background thread, and the result is posted back with
        // runOnUiThread because views may only be changed on the UI thread. The activity is taken
        // before the thread starts, as the fragment may be detached when the query finishes.
        FragmentActivity activity = requireActivity();
        new Thread(() -> {
            String frontCamera = CameraUtil.toMegaPixelText(CameraUtil.getFrontCameraSize());
            String backCamera = CameraUtil.toMegaPixelText(CameraUtil.getBackCameraSize());
            activity.runOnUiThread(() -> {
                // With both cameras known, the text is front+back; with only the front known, it
                // is the front alone. If the front is empty, the label keeps its layout text.
                if (!TextUtils.isEmpty(frontCamera) && !TextUtils.isEmpty(backCamera)) {
                    tvCamera.setText(String.format("%s+%s", frontCamera, backCamera));
                } else if (!TextUtils.isEmpty(frontCamera)) {
                    tvCamera.setText(frontCamera);
                }

            });
        }).start();
    }

    public final void showDeviceInfo() {
        //屏幕尺寸
        double screenSize = SystemSettingUtil.getScreenSizeInches(requireActivity());
        // %s prints the double as is, with no rounding; a value of 6.1 reads "6.1 in".
        tvScreenSize.setText(String.format("%s in", screenSize));
        //屏幕像素
        String resolution = SystemSettingUtil.getScreenResolution();
        tvScreenPixel.setText(resolution);
        //内存占用率
        float percent = (float) SystemSettingUtil.getUsedMemory(requireContext()) / SystemSettingUtil.getTotalMemory() * 100;
        tvUsePercent.setText(String.format("%.1f", percent));
        //剩余空间
        tvFreeSpace.setText(SystemSettingUtil.getFreeStorageText(requireContext()));
        //上次开机时间(单位：毫秒(ms))
        long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        // SimpleDateFormat here uses the device's default locale and time zone.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvLastBoot.setText(TimeUtils.millis2String(bootTime, sd));
        //开机到现在运行时间
        String runTime = formatUptime(SystemClock.elapsedRealtime());
        tvRunningTime.setText(runTime);
        //设备的IP地址
        tvIpAddress.setText(SystemSettingUtil.getIpAddress());
        //手机处理器的核数
        tvCores.setText(String.valueOf(SystemSettingUtil.getCpuCores()));
        //手机网络类型
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                tvNetworkType.setText(R.string.network_wifi);
                break;
            case NETWORK_5G:
                tvNetworkType.setText(R.string.network_five);
                break;
            case NETWORK_2G:
                tvNetworkType.setText(R.string.network_two);
                break;
            case NETWORK_3G:
                tvNetworkType.setText(R.string.network_three);
                break;
            case NETWORK_4G:
                tvNetworkType.setText(R.string.network_four);
                break;
            case NETWORK_NO:
                tvNetworkType.setText(R.string.network_no);
                break;
            case NETWORK_UNKNOWN:
                tvNetworkType.setText(R.string.network_unKnow);
                break;
        }
        //cpu信息
        tvCpu.setText(SystemSettingUtil.getCpuName());
        //RAM运行内存
        tvRam.setText(Formatter.formatFileSize(requireContext(), SystemSettingUtil.getTotalMemory()));
        //内部存储空间
        tvInternalStorage.setText(String.format(getString(R.string.phone_size), SystemSettingUtil.getFreeStorageText(requireContext()),
                SystemSettingUtil.getTotalStorageText(requireContext())));
        //子网掩码
        tvSubnetMask.setText(TextUtils.isEmpty(SystemSettingUtil.getSubnetMask()) ? "" : SystemSettingUtil.getSubnetMask());
    }

    @Override
    public void receiveBroad(Intent intent) {
        super.receiveBroad(intent);
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        //电池电量改变
        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            //当前的电池电压，-1无效
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
            // Voltage arrives in millivolts and is shown in volts with one decimal; 4200 reads
            // "4.2V".
            tvVoltage.setText(String.format("%.1fV", voltage / 1000.0));
            //当前的电池温度
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            // Temperature arrives in tenths of a degree; 312 reads "31.2℃".
            tvTemperature.setText(String.format("%.1f℃", temperature / 10.0));
            //当前电池的技术
            String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            tvBrand.setText(technology);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            // The integer percent multiplies before dividing; level 90 on scale 200 gives 9000 /
            // 200 = 45, shown as "45%".
            tvBatteryLevel.setText(String.format("%d%%", level * 100 / scale));
            //充电状态
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Any other status, including the -1 default, leaves the status label unchanged.
            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    tvBatteryStatus.setText(R.string.charging);
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    tvBatteryStatus.setText(R.string.discharging);
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    tvBatteryStatus.setText(R.string.not_charging);
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    tvBatteryStatus.setText(R.string.full);
                    break;
            }
        }
    }

    /**
     * Splits milliseconds into whole days, hours, minutes and seconds by repeatedly dividing and
     * subtracting what was counted. Worked example: 90,061,000 ms is 1 day, leaving 3,661,000;
     * that is 1 hour, leaving 61,000; that is 1 minute, leaving 1 second. The result is "1 d, 1 h,
     * 1 m, 1s". The day part is omitted when it is zero, while hours and minutes always appear.
     */
    public final String formatUptime(long uptimeMillis) {
        final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000; // 一天的毫秒数
        final long HOUR_IN_MILLIS = 60 * 60 * 1000; // 一小时的毫秒数
        final long MINUTE_IN_MILLIS = 60 * 1000; // 一分钟的毫秒数
        // 计算天、小时、分钟和秒数
        long days = uptimeMillis / DAY_IN_MILLIS;
        // Subtracting the counted days leaves the remainder, so each later unit only sees what is
        // below the unit above it.
        uptimeMillis -= days * DAY_IN_MILLIS;
        long hours = uptimeMillis / HOUR_IN_MILLIS;
        uptimeMillis -= hours * HOUR_IN_MILLIS;
        long minutes = uptimeMillis / MINUTE_IN_MILLIS;
        uptimeMillis -= minutes * MINUTE_IN_MILLIS;
        long seconds = uptimeMillis / 1000;
        // 格式化字符串
        StringBuilder uptimeString = new StringBuilder();
        if (days >= 1) {
            uptimeString.append(days).append(" d, ");
        }
        uptimeString.append(hours).append(" h, ");
        uptimeString.append(minutes).append(" m, ");
        uptimeString.append(seconds).append("s");
        return uptimeString.toString();
    }
}

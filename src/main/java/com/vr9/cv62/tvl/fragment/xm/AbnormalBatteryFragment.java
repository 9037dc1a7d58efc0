/*
 * Shows a device-health screen: memory usage and free-storage bars, plus estimated remaining time
 * for several activities. The bars are filled once when the view is created. The time estimates
 * are refreshed from each battery broadcast that the base class forwards to receiveBroad, which
 * passes the charge fraction to updateBatteryEstimates. The optimize button opens RepairActivity
 * directly when ads are off. When ads are on, it shows a rewarded ad with an OptimizeAdCallback
 * that holds this fragment.
 */
package com.vr9.cv62.tvl.fragment.xm;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.RepairActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import com.vr9.cv62.tvl.callback.OptimizeAdCallback;
import com.vr9.cv62.tvl.utils.AdConfig;
import com.vr9.cv62.tvl.utils.RewardAdUtil;
import com.vr9.cv62.tvl.utils.BatteryUtil;
import com.vr9.cv62.tvl.utils.SystemSettingUtil;

public class AbnormalBatteryFragment extends BaseFragment {

    @BindView(R.id.iv_notch)
    public ImageView iv_notch;
    @BindView(R.id.progressBar_remaining_memory)
    public ProgressBar progressBar_remaining_memory;
    @BindView(R.id.progressBar_memory)
    public ProgressBar progressBar_memory;
    @BindView(R.id.tv_tv_main_memory_percent)
    public TextView tv_tv_main_memory_percent;
    @BindView(R.id.tv_tv_main_memory_remaining_percent)
    public TextView tv_tv_main_memory_remaining_percent;

    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvFourG)
    public TextView tvFourG;
    @BindView(R.id.tvWifi)
    public TextView tvWifi;
    @BindView(R.id.tvPhoto)
    public TextView tvPhoto;
    @BindView(R.id.tvMusic)
    public TextView tvMusic;
    @BindView(R.id.tvMovie)
    public TextView tvMovie;
    @BindView(R.id.tvGame)
    public TextView tvGame;

    @BindView(R.id.tv_optimize_now)
    public TextView tv_optimize_now;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_abnormal_battery;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_notch);
        //内存占用率
        int usedMemoryPercent = (int) (((float) SystemSettingUtil.getUsedMemory(requireActivity()) / (float) SystemSettingUtil.getTotalMemory()) * 100);
        tv_tv_main_memory_percent.setText(usedMemoryPercent + "%");
        progressBar_memory.setProgress(usedMemoryPercent);

        // This is integer arithmetic, so the multiply comes first; free 32 of total 128 gives 3200
        // / 128 = 25, whereas dividing first would give 0.
        int freeStoragePercent = SystemSettingUtil.getFreeStorage(requireActivity()) * 100 / SystemSettingUtil.getTotalStorage(requireActivity());

        // The label shows the free-storage text with "G" appended, while the bar beside it shows
        // the percentage of total storage.
        tv_tv_main_memory_remaining_percent.setText(SystemSettingUtil.getFreeStorageText(requireActivity()) + "G");
        progressBar_remaining_memory.setProgress(freeStoragePercent);

        // The ad icon appears only when ads are enabled and BFYConfig.getTenseCity is true;
        // otherwise all compound drawables are cleared so no earlier icon remains.
        if (AdConfig.isShowAd() && BFYConfig.getTenseCity()) {
            tv_optimize_now.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.mipmap.icon_ad_blue), null, null, null);
        } else {
            tv_optimize_now.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

        addClick(new int[]{R.id.tv_optimize_now}, v -> {
            if (BaseFragment.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.tv_optimize_now:
                    if (!AdConfig.isShowAd()) {
                        Intent clean = new Intent(requireActivity(), RepairActivity.class);
                        // With ads off, the repair screen opens at once with the extra "type" set
                        // to 2.
                        clean.putExtra("type", 2);
                        startActivity(clean);
                    } else {
                        RewardAdUtil.showRewardAd(requireActivity(), false, "广告后，立即优化", new OptimizeAdCallback(this));
                    }
                    break;
            }
        });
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
            // The charge fraction is level over scale, with a float cast so 45 over 100 gives 0.45
            // instead of integer 0.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            float batteryProgress = (float) level / scale;
            updateBatteryEstimates(batteryProgress);
        }
    }

    /**
     * Estimates Wi-Fi runtime as charge fraction times capacity, divided by screen-on plus
     * Wi-Fi-active power plus half the full-screen power; the text formats treat the result as
     * hours. Worked example: fraction 0.5, capacity 4000, powers 100, 50 and 200 give 0.5 * 4000 /
     * (100 + 50 + 100) = 8 hours. Every other activity is that Wi-Fi figure scaled by a fixed
     * factor; game at 0.519 gives 4.152 h.
     */
    public final void updateBatteryEstimates(float percentage) {
        double screenOnPower = BatteryUtil.getAveragePower(requireContext(), "screen.on");
        double screenFullPower = BatteryUtil.getAveragePower(requireContext(), "screen.full");
        //电池容量
        double batteryCapacity = BatteryUtil.getBatteryCapacity(requireContext());
        double wifiActivePower = BatteryUtil.getAveragePower(requireContext(), "wifi.active");
        double runTime = percentage * batteryCapacity / (screenOnPower + wifiActivePower + screenFullPower / 2);
        // This log line is diagnostic only; the value labelled "wifi" is the runTime baseline.
        Log.i("calculateLastTime", "screenOn: " + screenOnPower + "  screenFull: " + screenFullPower + "   batteryCapacity: " + batteryCapacity + "   wifiActive: " + wifiActivePower + "   wifi: " + runTime + "   percent: " + percentage);
        double fourG = runTime * 0.970;
        double phone = runTime * 0.885;
        double movie = runTime * 0.602;
        double photo = runTime * 0.739;
        double music = runTime * 0.800;
        double game = runTime * 0.519;

        // Hours are the truncated whole part, and minutes are the value times 60 modulo 60, also
        // truncated; phone at 7.08 h gives 424.8 % 60 = 4.8, so the text is "7h 4m".
        tvPhone.setText(String.format("%sh %sm", (int) phone, (int) (phone * 60 % 60)));
        tvFourG.setText(String.format("%sh %sm", (int) fourG, (int) (fourG * 60 % 60)));
        tvWifi.setText(String.format("%sh %sm", (int) runTime, (int) (runTime * 60 % 60)));
        tvPhoto.setText(String.format("%sh %sm", (int) photo, (int) (photo * 60 % 60)));
        tvMusic.setText(String.format("%sh %sm", (int) music, (int) (music * 60 % 60)));
        tvMovie.setText(String.format("%sh %sm", (int) movie, (int) (movie * 60 % 60)));
        tvGame.setText(String.format("%sh %sm", (int) game, (int) (game * 60 % 60)));
    }

}

/*
 * Links the reward-ad flow to the optimize screen. When RewardAdUtil reports the end, finish
 * starts RepairActivity from the stored AbnormalBatteryFragment.
 */
package com.vr9.cv62.tvl.callback;

import android.content.Intent;

import com.vr9.cv62.tvl.RepairActivity;
import com.vr9.cv62.tvl.fragment.xm.AbnormalBatteryFragment;
import com.vr9.cv62.tvl.utils.RewardAdUtil;

//广告结束后打开优化页(type 2)
public class OptimizeAdCallback implements RewardAdUtil.AdCallback {
    public final AbnormalBatteryFragment fragment;

    public OptimizeAdCallback(AbnormalBatteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        // requireActivity throws if the fragment is no longer attached by the time the ad closes.
        Intent intent = new Intent(fragment.requireActivity(), RepairActivity.class);
        intent.putExtra("type", 2);
        fragment.startActivity(intent);
    }
}

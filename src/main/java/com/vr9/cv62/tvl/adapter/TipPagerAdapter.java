/*
 * Feeds the battery-tip ViewPager a fixed ten pages. Each page is a fresh BatteryTipsFragment that
 * is told its index through a pagePosition argument.
 */
package com.vr9.cv62.tvl.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vr9.cv62.tvl.fragment.xm.BatteryTipsFragment;

/**
 * One page per battery tip. The count must match BatteryTipsFragment.tipIcons and its two string
 * arrays.
 */
public class TipPagerAdapter extends FragmentPagerAdapter {
    public static final int PAGE_COUNT = 10;

    public TipPagerAdapter(FragmentManager fm) {
        // With this behaviour, only the visible page reaches RESUMED; the pages beside it stay
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for the position, so the
        // index travels in arguments, which survive recreation.
        BatteryTipsFragment fragment = new BatteryTipsFragment();
        Bundle bundle = new Bundle();
        // Positions run from 0 to PAGE_COUNT - 1, that is 0 to 9.
        bundle.putInt("pagePosition", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}

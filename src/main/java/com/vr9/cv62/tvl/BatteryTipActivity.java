/*
 * Shows swipeable tip pages with a dot indicator. The pager takes its pages from TipPagerAdapter,
 * and the indicator is sized to the adapter's page count. Page-selected events, wired by the
 * binding class, move the indicator. The back icon finishes the activity.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.rd.PageIndicatorView;
import com.vr9.cv62.tvl.base.BaseActivity;

import com.vr9.cv62.tvl.adapter.TipPagerAdapter;

public class BatteryTipActivity extends BaseActivity {

    @BindView(R.id.iv_notch)
    public ImageView iv_notch;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.pageIndicatorView)
    public PageIndicatorView pageIndicatorView;

    @Override
    public int getLayout() {
        return R.layout.activity_battery_tip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_notch);
        viewPager.setAdapter(new TipPagerAdapter(getSupportFragmentManager()));
        // Must run after setAdapter, because getAdapter() is read here to size the indicator.
        pageIndicatorView.setCount(viewPager.getAdapter().getCount());
    }

    @OnClick(R.id.iv_back)
    public void pageBack() {
        finish();
    }


    @OnPageChange(value = R.id.viewPager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageChange(int pos) {
        pageIndicatorView.setSelection(pos);
    }
}

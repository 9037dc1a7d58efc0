/*
 * Hosts the settings screen. initView fills the layout's fl_setting_container with a new
 * SettingFragment.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.SettingFragment;

//设置页，内容由SettingFragment提供
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // replace rather than add, so the container holds a single settings fragment; commit
        // applies it asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_setting_container, new SettingFragment()).commit();
    }
}

/*
 * Hosts three tab fragments in the R.id.tb container and keeps the tab radio buttons in step with
 * the one shown. initView first installs the home fragment, then handleLaunchType reads
 * App.adDisableCount to show a full-screen ad or open a stored notification URL, and resets the
 * count to 0. Once the layer is shown, a notification permission check is posted 300 ms later and
 * runs at most once per instance. The phone info tab opens only after camera permission is
 * granted, and the back key must be pressed twice within 2 seconds to leave.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.xm.AbnormalBatteryFragment;
import com.vr9.cv62.tvl.fragment.xm.PhoneInfoFragment;

import com.vr9.cv62.tvl.utils.event.EventUtil;
import com.vr9.cv62.tvl.utils.AdConfig;
import com.vr9.cv62.tvl.utils.NotificationUtil;
import com.vr9.cv62.tvl.utils.PermissionUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Tab switching hides and shows fragments instead of replacing them, so each tab keeps its view
 * state once it has been added.
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    @BindView(R.id.rbt_main_home)
    public RadioButton rbt_main_home;
    @BindView(R.id.rbt_main_abnormal_battery)
    public RadioButton rbt_main_abnormal_battery;
    @BindView(R.id.rbt_main_phone_info)
    public RadioButton rbt_main_phone_info;
    @BindView(R.id.csl_home_bg)
    public ConstraintLayout csl_home_bg;

    /**
     * The three fragments are created with the activity, and their positions in fragmentList must
     * match the tab numbers 0, 1 and 2.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    public final AbnormalBatteryFragment abnormalBatteryFragment = new AbnormalBatteryFragment();
    public final PhoneInfoFragment phoneInfoFragment = new PhoneInfoFragment();
    /**
     * Filled by initFragments; switchFragment and onViewClicked index it with tab numbers, so its
     * order is part of the tab contract.
     */
    public ArrayList<Fragment> fragmentList;
    public int currentTab = 0; // 0: home, 1: abnormal battery, 2: phone info
    public FragmentManager fragmentManager;
    /**
     * Starts at 0, so the first back press always finds more than 2000 ms elapsed and only shows
     * the toast.
     */
    public long lastBackPressTime;
    /**
     * Set before the check runs, so later initAnylayerShow calls do not prompt again.
     */
    public boolean notifyChecked = false;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // The check runs on the current thread's looper after a 300 ms delay, not inside
        // initAnylayerShow itself.
        new android.os.Handler().postDelayed(this::checkNotificationPermission, 300);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initFragments();
        handleLaunchType();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Presses at t and t+1500 ms leave the app; presses at t and t+2500 ms show the toast
            // again and restart the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                EventUtil.reportEvent(this,"finish");
                finish(); 
            }
            // Returning true consumes the back key, so the default handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //region: [界面交互]
    @OnClick({R.id.rl_main_home, R.id.rl_main_abnormal_battery, R.id.rl_main_phone_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_home:
                // switchFragment must run before currentTab changes, since it hides the fragment
                // at the old currentTab.
                switchFragment(0);
                setTabChecked(true, false, false);
                currentTab = 0;
                break;
            case R.id.rl_main_abnormal_battery:
                switchFragment(1);
                setTabChecked(false, true, false);
                currentTab = 1;
                break;
            case R.id.rl_main_phone_info:
                // The tab switches only in the grant callback; on denial a toast is shown and the
                // current tab and radio buttons stay as they were.
                PermissionUtil.requestPermission(this, "phoneInfo", 1024, "相机权限：用于获取相机信息。", new String[]{"android.permission.CAMERA"}, isAllGranted -> {
                    if (isAllGranted) {
                        switchFragment(2);
                        setTabChecked(false, false, true);
                        currentTab = 2;
                    } else {
                        AdConfig.showToast(this, "请到设置-应用-权限管理中开启相关权限");
                    }
                });
                break;
        }
    }
    //endregion

    //region: [业务逻辑]
    public ArrayList<Fragment> createFragmentList() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment); // 首页
        fragments.add(abnormalBatteryFragment); // 异常电池
        fragments.add(phoneInfoFragment); // 手机信息
        return fragments;
    }

    public final void initFragments() {
        fragmentList = createFragmentList();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // currentTab is still 0 here, so the home fragment is the first one added to the
        // container; later switches find it already added and only show it.
        fragmentTransaction.replace(R.id.tb, fragmentList.get(currentTab));
        fragmentTransaction.commit();
        // The radio buttons are not driven by the fragment, so the home tab is checked by hand to
        // match.
        setTabChecked(true, false, false);
    }

    public final void setTabChecked(boolean home, boolean abnormal, boolean phoneInfo) {
        rbt_main_home.setChecked(home);
        rbt_main_abnormal_battery.setChecked(abnormal);
        rbt_main_phone_info.setChecked(phoneInfo);
    }

    public final void switchFragment(int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment targetFragment = fragmentList.get(position);

        // A tab's first visit adds its fragment to R.id.tb, later visits show the existing one;
        // either way the fragment of the old currentTab is hidden.
        if (targetFragment.isAdded()) {
            fragmentTransaction.hide(fragmentList.get(currentTab)).show(targetFragment);
        } else {
            fragmentTransaction.hide(fragmentList.get(currentTab)).add(R.id.tb, targetFragment);
        }
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // though such a switch may be lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        currentTab = position;
    }

    public final void handleLaunchType() {
        // Any count other than 0 or 1 starts neither the ad nor the URL, but is still reset below.
        if (App.adDisableCount == 0) {
            // 正常启动
            Log.e("hhc", "用户正常启动进入");
            showFullScreenAd();
        } else if (App.adDisableCount == 1) {
            // 推送启动
            Log.e("hhc", "用户点击通知进入");
            String url = PreferenceUtil.getString("notifyUrl", "");
            openUrl(url);
        }
        // Reset so that later launch handling treats the start as a normal one.
        App.adDisableCount = 0;
    }

    public final void checkNotificationPermission() {
        if (notifyChecked) return;
        notifyChecked = true;
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // The key holds the day in yyyy-MM-dd form followed by "notify", so each calendar day
            // gets its own key.
            String key = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "notify";

            // When getTenseCity is true the prompt is offered only while "allowNotify" is still
            // true, which means once ever; otherwise it is offered once per day. Both flags are
            // written whichever branch decided.
            if (BFYConfig.getTenseCity() ?
                    PreferenceUtil.getBoolean("allowNotify", true):
                    PreferenceUtil.getInt(key, 0) == 0) {

                PreferenceUtil.put("allowNotify", false);
                PreferenceUtil.put(key, 1);
                NotificationUtil.requestNotificationPermission(this);
            }
        }
    }

    public final void showFullScreenAd() {
        // No ad is requested when ads are off or getTenseCity returns true.
        if (!AdConfig.isShowAd() || BFYConfig.getTenseCity()) return;

        // All three callbacks are empty, so closing, reward or load errors change nothing on this
        // screen.
        BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
            @Override
            public void onRewardSuccessShow() {
            }

            @Override
            public void OnClose() {
            }

            @Override
            public void error(boolean isLoad, String msg, int code) {

            }
        });
    }

    public final void openUrl(String url) {
        // Skipped once the activity is finishing, so no UrlActivity is started from a closing
        // screen.
        if (isFinishing()) return;
        // The "" default from handleLaunchType means no URL was stored and nothing is opened.
        if (!url.equals("")) {
            // The URL is handed to UrlActivity through the "myUrl" preference, not through the
            // intent.
            PreferenceUtil.put("myUrl", url);
            Intent intent = new Intent(this, UrlActivity.class);
            startActivity(intent);
        }
    }
    //endregion
}

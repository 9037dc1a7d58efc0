/*
 * Base for the app's screens, built on BFYBaseActivity. While charging, the battery receiver
 * stores the first seen charge percent and start time, keeps one ChargedRealm row per day, and
 * samples the average current into App.currentSamples. When charging stops, all of these are
 * cleared. The class also offers helpers for binding clicks, a press-scale animation, a cached
 * status-bar height, and a 500 ms click debounce shared by all screens.
 */
package com.vr9.cv62.tvl.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.ChargedRealm;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import h.o.a.b;
import com.vr9.cv62.tvl.utils.event.MessageEvent;

import io.realm.RealmResults;
import io.realm.Realm;

import io.realm.RealmQuery;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each instance opens a Realm and registers two receivers and an event-bus subscription in
 * initBaseView, and releases them in onDestroy.
 */
public abstract class BaseActivity extends BFYBaseActivity {
    /**
     * Set by createEventBus and called for every MessageEvent this activity receives.
     */
    public OnEventBusListener onEventBusListener;
    public BaseActivity.BatteryReceiver batteryReceiver;
    public BaseActivity.CheckStateBroadcast checkStateBroadcast;
    public Realm realm;
    /**
     * Static, so isFastClick debounces across all screens, not per activity.
     */
    public static long lastClickTime;

    @Override
    public void initBaseView(Bundle baseSavedInstanceState) {
        setSwipeBackEnable(false);
        // Opened before initView so subclasses can query it there; it is closed in onDestroy.
        realm = Realm.getDefaultInstance();
        initView(baseSavedInstanceState);
        getSwipeBackLayout();
        registerBroadCast();
        registerStateBroadcast();
        ImmersionBar.hideStatusBar(getWindow());
        // Events with getMessage() == 1 finish every open BaseActivity except SplashActivity.
        createEventBus(event -> {
            if (event.getMessage() == 1) {
                if (!(this instanceof SplashActivity)) finish();
            }
        });
    }

    @LayoutRes
    public abstract int getLayout();

    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        // Unregistering is guarded because createEventBus is the only place that registers.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 注销广播
        if (batteryReceiver != null)
            unregisterReceiver(batteryReceiver);
        if (null != checkStateBroadcast)
            unregisterReceiver(checkStateBroadcast);
        // Closed after the receivers are unregistered, so no later battery broadcast reaches
        // insertRealmDatabase with a closed Realm.
        realm.close();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPrepareCreate() {
        h.j.a.e.a.a(this);
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    /**
     * Registers at most once; a second call while registered is ignored, so the first listener is
     * kept.
     */
    public void createEventBus(OnEventBusListener onEventBusListener) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            this.onEventBusListener = onEventBusListener;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        onEventBusListener.onMessageEvent(event);
    }

    /**
     * Every registered BaseActivity receives the posted event; type 1 finishes all of them except
     * SplashActivity.
     */
    public void postEventBus(int type, Object obj) {
        EventBus.getDefault().post(new MessageEvent(type, obj));
    }

    public void setStatusHeight(View statusBar) {
        // The height is cached under screenTopH. A stored value above 0 skips the lookup.
        // Otherwise the bottom of the first reported rect is used, or SizeUtils.dp2px(10f) when none is
        // reported, and that value is stored.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams statusBarLayoutParams = statusBar.getLayoutParams();
            statusBarLayoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            statusBar.setLayoutParams(statusBarLayoutParams);
        } else {
            b.b().a(this);
            b.b().a(this, info -> {
                ViewGroup.LayoutParams statusBarLayoutParams = statusBar.getLayoutParams();
                if (info.a && info.b.size() > 0) {
                    statusBarLayoutParams.height = info.b.get(0).bottom;
                    PreferenceUtil.put("screenTopH", statusBarLayoutParams.height);
                } else {
                    PreferenceUtil.put("screenTopH", SizeUtils.dp2px(10f));
                    statusBarLayoutParams.height = SizeUtils.dp2px(10f);
                }
                statusBar.setLayoutParams(statusBarLayoutParams);
            });
        }
    }

    @Override
    public void initAnylayerShow() {
    }

    public interface ClickListener {
        void onClick(View v);
    }

    /**
     * Each id must resolve in the current layout, since the found view is used without a null
     * check.
     */
    public void addClick(@IdRes int[] viewIds, BaseActivity.ClickListener listener) {
        for (int i : viewIds) {
            findViewById(i).setOnClickListener(listener::onClick);
        }
    }

    /**
     * Returns false so the touch still reaches the view's own click handling after the scale
     * animation.
     */
    public void addScaleTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.8f).scaleY(0.8f).setDuration(50).start();
                    break;
                case MotionEvent.ACTION_UP:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                    break;
            }
            return false;
        });
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current battery
     * state immediately.
     */
    private void registerBroadCast() {
        batteryReceiver = new BaseActivity.BatteryReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, filter);
    }

    /**
     * Listens for the app-defined "com.notify.broad" action, whose skip_action extra is passed to
     * changeNotifyState.
     */
    private void registerStateBroadcast() {
        checkStateBroadcast = new BaseActivity.CheckStateBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.notify.broad");
        registerReceiver(checkStateBroadcast, filter);
    }

    public class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                // A missing status extra gives -1, which matches no case, so only receiveBroad
                // runs.
                int status = intent.getIntExtra("status", -1);
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 0);
                // Integer percent, truncated: level 45 of scale 100 gives 45, and level 2 of scale
                // 3 gives 66.
                int percentage = level * 100 / scale;
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                    case BatteryManager.BATTERY_STATUS_FULL:
                        // Only the first charging broadcast stores these; later ones keep the
                        // original percent and start time while the key is non-empty.
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("batteryPercent"))) {
                            SPUtils.getInstance().put("batteryPercent", percentage + "");
                            SPUtils.getInstance().put("chargingTime", System.currentTimeMillis());
                        }
                        // Runs on every charging broadcast but returns early once today's row
                        // exists.
                        insertRealmDatabase();
                        if (!TextUtils.isEmpty(exec()) && App.currentSamples.size() < 5) {
                            // Quotes and newlines are stripped, and a leading minus is applied by
                            // hand: output "-350" followed by a newline gives -350.
                            String current = exec().replace("\"", "").replace("\n", "");
                            int value;
                            if (current.charAt(0) == '-') {
                                value = -Integer.valueOf(current.substring(1));
                                App.currentSamples.add(value);
                            } else {
                                value = Integer.valueOf(current);
                                App.currentSamples.add(value);
                            }
                        }
                        break;
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        // Any non-charging status resets the stored percent, the start time and
                        // the samples, so the next charge starts fresh.
                        SPUtils.getInstance().remove("batteryPercent");
                        SPUtils.getInstance().remove("chargingTime");
                        App.currentSamples.clear();
                        break;
                }
            }
            // Runs for every battery broadcast after the built-in handling, as a hook for
            // subclasses.
            receiveBroad(intent);
        }
    }

    private void insertRealmDatabase() {
        // Eight-digit year-month-day key in the device's local time zone.
        String currentDate = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyyMMdd"));
        RealmQuery<ChargedRealm> query = realm.where(ChargedRealm.class);
        query.equalTo("chargedDate", currentDate);
        RealmResults<ChargedRealm> chargedList = query.findAll();
        // At most one row per date is created here, always with count 1.
        if (chargedList != null && chargedList.size() > 0) return;
        realm.beginTransaction();
        ChargedRealm realmObject = realm.createObject(ChargedRealm.class);
        realmObject.realmSet$chargedDate(currentDate);
        realmObject.realmSet$count(1);
        realm.commitTransaction();
    }

    /**
     * Reads the whole output of cat in chunks of 4096 characters, waits for the process to exit,
     * and returns "" if an IO error or interrupt occurs.
     */
    public String exec() {
        String line = "";
        StringBuilder content = new StringBuilder();
        try {
            String cmd = "cat /sys/class/power_supply/battery/BatteryAverageCurrent";
            Process exec = Runtime.getRuntime().exec(cmd);
            BufferedReader reader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
            char[] buf = new char[4096];
            int len;
            while ((len = reader.read(buf)) > 0) {
                content.append(buf, 0, len);
            }
            reader.close();
            exec.waitFor();
            line = content.toString();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        return line;
    }

    /**
     * Empty by default; subclasses receive every battery intent here.
     */
    public void receiveBroad(Intent intent) {
    }

    /**
     * Empty by default; receives the skip_action value of a notify broadcast.
     */
    public void changeNotifyState(String action) {
    }

    public class CheckStateBroadcast extends BroadcastReceiver {
        /**
         * Private, so instances come only from registerStateBroadcast.
         */
        private CheckStateBroadcast() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with no action or no skip_action are ignored.
            if (intent.getAction() == null) return;
            if (intent.getAction().equals("com.notify.broad")) {
                String action = intent.getStringExtra("skip_action");
                if (action == null) return;
                changeNotifyState(action);
            }
        }
    }

    /**
     * With lastClickTime 1,000: at 1,300 the gap is 300, so it returns true and keeps the stored
     * time; at 1,600 the gap is 600, so it stores 1,600 and returns false. Math.abs also treats a
     * clock set back by less than 500 ms as a fast click.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (Math.abs(time - BaseActivity.lastClickTime) < 500) {
            return true;
        }
        BaseActivity.lastClickTime = time;
        return false;
    }
}

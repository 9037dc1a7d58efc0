/*
 * Base for fragments that inflate getLayoutId and, in initBaseView, open the default Realm, let
 * the subclass finish its view, then register two activity-level receivers; onDestroyView
 * unregisters both and closes the Realm. The battery receiver tracks a charging session in SPUtils
 * keys, stores one ChargedRealm row per charging day and collects current samples into
 * App.currentSamples before passing each intent to receiveBroad. The notify receiver hands a
 * skip_action extra to changeNotifyState. EventBus registration is opt-in through createEventBus,
 * which forwards events to the listener given there, and onDestroy unregisters it.
 */
package com.vr9.cv62.tvl.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bafenyi.zh.bafenyilib.base.BFYBaseFragment;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.ChargedRealm;
import com.vr9.cv62.tvl.utils.event.MessageEvent;

import h.o.a.b;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends BFYBaseFragment {
    /**
     * Opened in initBaseView and closed in onDestroyView, so it is usable only between those two
     * calls.
     */
    public Realm realm;
    /**
     * Recreated on every initBaseView, so these fields always refer to the receivers registered
     * for the current view.
     */
    public BatteryReceiver batteryReceiver;
    public CheckStateBroadcast checkStateBroadcast;
    /**
     * Static, so the 500 ms window is shared by every fragment: a tap in one fragment can make a
     * tap in another count as fast.
     */
    public static long lastClickTime;
    public OnEventBusListener onEventBusListener;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void finishCreateView(@Nullable Bundle savedInstanceState);

    public interface ClickListener {
        void onClick(View v);
    }

    /**
     * Ids are resolved in the host activity's hierarchy, not only in this fragment's view, so each
     * id must be findable there when this runs.
     */
    public void addClick(@IdRes int ids[], ClickListener clickListener) {
        for (int id : ids) {
            requireActivity().findViewById(id).setOnClickListener(clickListener::onClick);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void addScaleTouch(View v) {
        // Returning false leaves the event unconsumed, so the view's own click listener still
        // fires after the press animation.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.8f).scaleY(0.8f).setDuration(50).start();
                        break;

                    case MotionEvent.ACTION_UP:
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public int getBaseLayoutId() { return getLayoutId(); }

    /**
     * The Realm is opened first because registering the battery receiver immediately delivers the
     * sticky ACTION_BATTERY_CHANGED, whose handler writes to the Realm; receivers are registered
     * after the subclass has built its views.
     */
    @Override
    public void initBaseView(@Nullable Bundle savedInstanceState) {
        realm = Realm.getDefaultInstance();
        finishCreateView(savedInstanceState);
        registerBroadCast();
        registerStateBroadcast();
    }

    /**
     * Accepts at most one click per 500 ms. A call at t=1000 sets lastClickTime; t=1300 returns
     * true without moving it; t=1500 returns false and becomes the new base.
     */
    public static synchronized boolean isFastClick() {
        boolean isFastClick = false;
        long currTime = System.currentTimeMillis();
        if (Math.abs(currTime - lastClickTime) < 500) {
            isFastClick = true; //是快速点击
        } else {
            lastClickTime = currTime;
        }
        return isFastClick;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initBaseView registers both receivers and opens the Realm again for the next view.
        requireActivity().unregisterReceiver(batteryReceiver);
        requireActivity().unregisterReceiver(checkStateBroadcast);
        // Closed after both receivers are unregistered, so no later battery broadcast reaches
        // insertRealmDatabase with a closed Realm.
        realm.close();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only fragments that called createEventBus are registered, so the check keeps the others
        // out of unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so the listener may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        onEventBusListener.onMessageEvent(event);
    }

    /**
     * Static, so any code can post; every registered BaseFragment then receives the event through
     * onMessageEvent.
     */
    public static void postEventBus(int messageId, Object messageObj) {
        EventBus.getDefault().post(new MessageEvent(messageId, messageObj));
    }

    public void createEventBus(OnEventBusListener onEventBusListener) {
        // The listener is stored only on first registration; calling again while registered keeps
        // the original listener.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            this.onEventBusListener = onEventBusListener;
        }
    }

    /**
     * Inner class, so it can call isAdded, insertRealmDatabase, exec and receiveBroad on the
     * owning fragment.
     */
    public class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            // Drops broadcasts that arrive once the fragment is no longer added.
            if (!isAdded()) return;
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {

                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                // Multiplies before dividing so integer division keeps precision: level 45 with
                // scale 50 gives 4500/50 = 90.
                int percentage = level * 100 / scale;

                switch (status) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN://未知的
                        SPUtils.getInstance().remove("batteryPercent");
                        SPUtils.getInstance().remove("chargingTime");
                        App.currentSamples.clear();
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING://正在充电
                    case BatteryManager.BATTERY_STATUS_FULL://已充满
                        // Only the first charging broadcast of a session stores the start percent
                        // and time; later ones find the key set, so both values mark where
                        // charging began until discharging or an unknown status clears them.
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("batteryPercent"))) {
                            SPUtils.getInstance().put("batteryPercent", String.valueOf(percentage));
                            SPUtils.getInstance().put("chargingTime", System.currentTimeMillis());
                        }
                        //记录今天的充电日期
                        insertRealmDatabase();

                        // At most five samples are kept per session; the list is cleared when
                        // charging ends.
                        if (!TextUtils.isEmpty(exec()) && App.currentSamples.size() < 5) {
                            // Quotes and newlines are removed, so output such as -350 followed by
                            // a newline becomes -350 and is stored as -350.
                            String current = exec().replace("\"", "").replace("\n", "");
                            // The sign is stripped and applied by hand.
                            if (current.charAt(0) == '-') {
                                // 以'-'开头的负数
                                int currentInt = Integer.valueOf(current.substring(1));
                                App.currentSamples.add(-currentInt);
                            } else {
                                App.currentSamples.add(Integer.valueOf(current));
                            }
                        }
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING://正在放电
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING://没有充电
                        SPUtils.getInstance().remove("batteryPercent");
                        SPUtils.getInstance().remove("chargingTime");
                        App.currentSamples.clear();
                        break;
                }
            }
            // Reached for every non-null action while the fragment is added, after the session
            // bookkeeping is done.
            receiveBroad(intent);
        }
    }

    /**
     * Adds at most one row per calendar day: the date is an eight-digit yyyyMMdd string in the
     * default time zone, and if a row with that chargedDate exists nothing is written, so count
     * stays 1 and id keeps its default.
     */
    private void insertRealmDatabase() {
        String date = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyyMMdd"));
        RealmQuery<ChargedRealm> query = realm.where(ChargedRealm.class);
        query.equalTo("chargedDate", date);
        RealmResults<ChargedRealm> chargedRealms = query.findAll();
        if (chargedRealms != null && chargedRealms.size() > 0) {
            return;
        }
        // Realm writes must run inside a transaction; createObject returns a managed object, so
        // the setters below write into the database before the commit.
        realm.beginTransaction();
        ChargedRealm chargedRealm = realm.createObject(ChargedRealm.class);
        chargedRealm.realmSet$chargedDate(date);
        chargedRealm.realmSet$count(1);
        realm.commitTransaction();
    }

    /**
     * Private constructor, so only this fragment creates it, in registerStateBroadcast.
     */
    public class CheckStateBroadcast extends BroadcastReceiver {
        private CheckStateBroadcast() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) return;
            if (!isAdded()) return;
            // A broadcast without a skip_action extra is ignored.
            if (intent.getAction().equals("com.notify.broad")) {
                String action = intent.getStringExtra("skip_action");
                if (action == null) return;
                changeNotifyState(action);
            }
        }
    }

    private void registerBroadCast() {
        batteryReceiver = new BatteryReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        requireActivity().registerReceiver(batteryReceiver, filter);
    }

    public String exec() {

        String line = "";
        String cmd = "cat /sys/class/power_supply/battery/BatteryAverageCurrent";
        try {
            Process p = Runtime.getRuntime().exec(cmd);
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            char[] output = new char[4096];
            StringBuilder sb = new StringBuilder();
            // Reads 4096-char chunks until read reports end of stream with -1.
            for (int len = -1; (len = in.read(output)) > 0; ) {
                sb.append(output, 0, len);
            }

            in.close();
            line = sb.toString();
            // Waiting only after the output has been drained keeps the child process from blocking
            // on a full pipe.
            p.waitFor();

        } catch (IOException | InterruptedException e) {
            line = "";
            e.printStackTrace();
        }

        return line;
    }

    //重写onReceiver,拿到实时的广播
    public void receiveBroad(Intent intent) {

    }

    //收到通知广播时根据skip_action改变状态
    public void changeNotifyState(String action) {

    }

    /**
     * Listens only for the app's own com.notify.broad action; it is unregistered in onDestroyView
     * together with the battery receiver.
     */
    private void registerStateBroadcast() {
        checkStateBroadcast = new CheckStateBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.notify.broad");
        requireActivity().registerReceiver(checkStateBroadcast, filter);
    }

    //设置状态栏高度
    public void setStatusHeight(final View view) {
        // A positive cached screenTopH is applied at once; otherwise the height arrives in an
        // asynchronous callback and is cached, so later calls skip the lookup.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            view.setLayoutParams(layoutParams);
        } else {
            b.b().a(requireActivity());
            b.b().a(requireActivity(), notchInfo -> {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Uses the bottom edge of the first reported rectangle; with none, it falls back
                // to 10 dp, which is also cached.
                if (notchInfo.a && notchInfo.b.size() > 0) {
                    layoutParams.height = notchInfo.b.get(0).bottom;
                    PreferenceUtil.put("screenTopH", layoutParams.height);
                } else {
                    PreferenceUtil.put("screenTopH", SizeUtils.dp2px(10));
                    layoutParams.height = SizeUtils.dp2px(10);
                }
                // Setting the params again is what makes the view lay out with the new height.
                view.setLayoutParams(layoutParams);
            });
        }
    }
}

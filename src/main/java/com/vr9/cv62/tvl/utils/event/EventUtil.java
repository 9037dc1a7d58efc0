/*
 * Sends a named count event to JAnalytics through a single static call that any screen with a
 * Context can use.
 */
package com.vr9.cv62.tvl.utils.event;

import android.content.Context;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

public class EventUtil {

    //上报计数事件
    public static void reportEvent(Context context, String name) {
        JAnalyticsInterface.onEvent(context, new CountEvent(name));
    }
}

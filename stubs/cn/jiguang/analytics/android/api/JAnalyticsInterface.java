// Stand-in for the analytics SDK (not served): accepts init, logs events instead of sending them.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {
    public static void init(Context context) {
    }

    public static void onEvent(Context context, CountEvent event) {
        Log.i("JAnalytics", "onEvent " + event.getEventId());
    }
}

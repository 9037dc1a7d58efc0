// Stand-in for the push SDK (not served): accepts init, sends nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }
}

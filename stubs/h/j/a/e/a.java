// Stand-in for a screen-adaptation library (not served, known only by this name): per-activity hook.
package h.j.a.e;

import android.app.Activity;

public class a {
    public static String activityName;

    public static void a(Activity activity) {
        activityName = activity.getClass().getName();
    }
}

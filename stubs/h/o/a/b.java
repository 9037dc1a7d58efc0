// Stand-in for a notch library (not served, known only by this name): reads the display cutout.
package h.o.a;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static final b instance = new b();

    public static class NotchInfo {
        public boolean a; // has a cutout
        public List<Rect> b = new ArrayList<>(); // its bounding rects, never null
    }

    public interface NotchCallback {
        void onResult(NotchInfo info);
    }

    public static b b() {
        return instance;
    }

    // Lets the window draw into the cutout area on the short edges.
    public void a(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    public void a(Activity activity, NotchCallback callback) {
        final View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            NotchInfo info = new NotchInfo();
            if (Build.VERSION.SDK_INT >= 28) {
                WindowInsets insets = decor.getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                if (cutout != null) {
                    info.a = true;
                    info.b = new ArrayList<>(cutout.getBoundingRects());
                }
            }
            callback.onResult(info);
        });
    }
}

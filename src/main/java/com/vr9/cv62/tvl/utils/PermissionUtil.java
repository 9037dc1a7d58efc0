package com.vr9.cv62.tvl.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicReference;

public class PermissionUtil {

    public interface PermissionCallback {
        void onResult(boolean isAllGranted);
    }

    /**
     * context must be a ComponentActivity. When everything is already granted the callback runs at
     * once; otherwise the description is shown and the system asks, and the callback runs with the
     * answer. key + requestCode names the one-off registration.
     */
    public static void requestPermission(Context context, String key, int requestCode, String description, String[] permissions, PermissionCallback callback) {
        boolean isAllGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        if (isAllGranted) {
            callback.onResult(true);
            return;
        }
        //说明权限用途
        Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) context).getActivityResultRegistry().register(key + requestCode,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    // An interrupted request comes back empty, which counts as not granted.
                    callback.onResult(!result.isEmpty() && !result.containsValue(false));
                }));
        launcher.get().launch(permissions);
    }
}

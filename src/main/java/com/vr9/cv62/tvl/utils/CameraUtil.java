package com.vr9.cv62.tvl.utils;

import android.hardware.Camera;

/**
 * Opens each camera briefly to read its largest picture size. The camera must not be in use by
 * another caller, and the calls block, so callers run them off the UI thread.
 */
public class CameraUtil {

    public static Camera.Size getFrontCameraSize() {
        return getLargestPictureSize(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public static Camera.Size getBackCameraSize() {
        return getLargestPictureSize(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    //第一个该朝向摄像头支持的最大拍照尺寸，没有或出错时为null
    public static Camera.Size getLargestPictureSize(int facing) {
        Camera camera = null;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing != facing) continue;
                camera = Camera.open(i);
                Camera.Size largest = null;
                for (Camera.Size size : camera.getParameters().getSupportedPictureSizes()) {
                    if (largest == null || size.width * size.height > largest.width * largest.height) {
                        largest = size;
                    }
                }
                return largest;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (camera != null) camera.release();
        }
        return null;
    }

    //像素数转"万"为单位，如4000x3000 -> "1200万"；null时为""
    public static String toMegaPixelText(Camera.Size size) {
        if (size == null) return "";
        return Math.round(size.width * size.height / 10000f) + "万";
    }
}

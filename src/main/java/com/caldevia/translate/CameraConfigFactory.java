/*
 * Camera config hook that ignores its camera info and context and returns null on every call.
 */
package com.caldevia.translate;

import android.content.Context;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;

public final class CameraConfigFactory {
    public static CameraConfig createCameraConfig(CameraInfo cameraInfo, Context context) {
        return null;
    }
}

package com.caldevia.translate;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runs one of two static Camera2CameraControl calls on the completer: type 0 selects c, any other
 * value selects a.
 */
public final class CameraControlTask implements Runnable {
    public final int type;
    public final Camera2CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Camera2CameraControl.c(this.control, this.completer);
                return;
            default:
                Camera2CameraControl.a(this.control, this.completer);
                return;
        }
    }

    public CameraControlTask(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer, int i) {
        this.type = i;
        this.control = camera2CameraControl;
        this.completer = completer;
    }
}

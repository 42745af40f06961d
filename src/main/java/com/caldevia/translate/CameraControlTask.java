package com.caldevia.translate;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Applies the control's current capture request options to the camera session again and
 * completes the completer with the result: type 0 by setting them, any other value by adding them.
 */
public final class CameraControlTask implements Runnable {
    public final int type;
    public final Camera2CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Futures.propagate(this.control.setCaptureRequestOptions(this.control.getCaptureRequestOptions()), this.completer);
                return;
            default:
                Futures.propagate(this.control.addCaptureRequestOptions(this.control.getCaptureRequestOptions()), this.completer);
                return;
        }
    }

    public CameraControlTask(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer, int type) {
        this.type = type;
        this.control = control;
        this.completer = completer;
    }
}

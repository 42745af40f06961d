/*
 * Tracks the device's coarse rotation from sensor x and y values and notifies weakly held
 * listeners when it changes. The inner SensorEventHandler maps each event to 0, 90, 180 or 270
 * degrees. On a change it stores the new value in rotation, calls each live listener, then drops
 * references whose listeners were garbage collected. Nothing in this class registers
 * sensorListener with sensorManager or adds entries to listeners.
 */
package com.caldevia.translate;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.caldevia.translate.app.XuanzApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class OrientationMonitor {
    public static OrientationMonitor instance;
    public final SensorManager sensorManager = (SensorManager) XuanzApp.context.getSystemService("sensor");
    /**
     * Weak references let a listener be garbage collected without unregistering. The list starts
     * with a capacity of 3.
     */
    public final ArrayList<WeakReference<RotationListener>> listeners = new ArrayList<>(3);
    public int rotation = 0;
    public final SensorEventHandler sensorListener = new SensorEventHandler();

    public interface RotationListener {
        void onRotationChanged();
    }

    public final class SensorEventHandler implements SensorEventListener {
        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public final void onSensorChanged(SensorEvent sensorEvent) {
            int newRotation;
            float[] values = sensorEvent.values;
            float x = values[0];
            float y = values[1];
            // Each band needs one axis above 5 in magnitude and the other within ±5. For example,
            // x = 8, y = 1 gives 270, while x = 3, y = 3 matches no band and keeps the old
            // rotation, so no callback fires.
            int oldRotation = OrientationMonitor.this.rotation;
            // Map the gravity components to a rotation in degrees; keep the old one when unclear.
            if (x < 5.0f && x > -5.0f && y > 5.0f) {
                newRotation = 0;
            } else if (x < -5.0f && y < 5.0f && y > -5.0f) {
                newRotation = 90;
            } else if (x < 5.0f && x > -5.0f && y < -5.0f) {
                newRotation = 180;
            } else if (x > 5.0f && y < 5.0f && y > -5.0f) {
                newRotation = 270;
            } else {
                newRotation = oldRotation;
            }
            if (oldRotation != newRotation) {
                OrientationMonitor.this.rotation = newRotation;
                // Dead references are gathered first and removed after the loop, because removing
                // from the list while its iterator is active would throw
                // ConcurrentModificationException.
                ArrayList cleared = new ArrayList();
                Iterator<WeakReference<RotationListener>> it = OrientationMonitor.this.listeners.iterator();
                while (it.hasNext()) {
                    WeakReference<RotationListener> ref = it.next();
                    if (ref.get() == null) {
                        cleared.add(ref);
                    } else {
                        ref.get().onRotationChanged();
                    }
                }
                Iterator it2 = cleared.iterator();
                while (it2.hasNext()) {
                    OrientationMonitor.this.listeners.remove((WeakReference) it2.next());
                }
            }
        }
    }
}

package com.caldevia.translate;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.caldevia.translate.app.XuanzApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Derives a rotation from sensor readings and notifies weakly held listeners only when it changes.
 */
public final class OrientationMonitor {
    public static OrientationMonitor instance;
    public final SensorManager sensorManager = (SensorManager) XuanzApp.context.getSystemService("sensor");
    public final ArrayList<WeakReference<RotationListener>> listeners = new ArrayList<>(3);
    public int rotation = 0;
    public final SensorEventHandler sensorListener = new SensorEventHandler();

    public interface RotationListener {
        void onRotationChanged();
    }

    public final class SensorEventHandler implements SensorEventListener {
        @Override // android.hardware.SensorEventListener
        public final void onAccuracyChanged(Sensor sensor, int i) {
        }

        @Override // android.hardware.SensorEventListener
        public final void onSensorChanged(SensorEvent sensorEvent) {
            int i;
            float[] fArr = sensorEvent.values;
            // Axis thresholds are ±5. For example, x 0.5 and y 9.8 gives 0, and x -9.8 and y 0.3
            // gives 90. Flat or diagonal readings keep the previous rotation.
            float f = fArr[0];
            float f2 = fArr[1];
            int i2 = OrientationMonitor.this.rotation;
            // Map the gravity components to a rotation in degrees; keep the old one when unclear.
            if (f < 5.0f && f > -5.0f && f2 > 5.0f) {
                i = 0;
            } else if (f < -5.0f && f2 < 5.0f && f2 > -5.0f) {
                i = 90;
            } else if (f < 5.0f && f > -5.0f && f2 < -5.0f) {
                i = 180;
            } else if (f > 5.0f && f2 < 5.0f && f2 > -5.0f) {
                i = 270;
            } else {
                i = i2;
            }
            // Cleared references are collected and removed after the loop, because removing them
            // while iterating would throw ConcurrentModificationException.
            if (i2 != i) {
                OrientationMonitor.this.rotation = i;
                ArrayList arrayList = new ArrayList();
                Iterator<WeakReference<RotationListener>> it = OrientationMonitor.this.listeners.iterator();
                while (it.hasNext()) {
                    WeakReference<RotationListener> next = it.next();
                    if (next.get() == null) {
                        arrayList.add(next);
                    } else {
                        next.get().onRotationChanged();
                    }
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    OrientationMonitor.this.listeners.remove((WeakReference) it2.next());
                }
            }
        }
    }
}

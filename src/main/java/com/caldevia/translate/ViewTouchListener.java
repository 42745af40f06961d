/*
 * Touch listener that passes its target list, threshold, the view and the event to
 * handleTouchTransparency and returns that result, so a true return consumes the touch.
 */
package com.caldevia.translate;

import android.view.MotionEvent;
import android.view.View;

import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ViewTouchListener implements View.OnTouchListener {
    public final List targets;
    public final float threshold;

    public ViewTouchListener(ArrayList targets, float threshold) {
        this.targets = targets;
        this.threshold = threshold;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return XuanzViewExtensionsKt.handleTouchTransparency(this.targets, this.threshold, view, motionEvent);
    }
}

/*
 * Reports how much of the window's bottom is covered, measured on every global layout pass. The
 * constructor registers the listener, so reporting starts at once. removeListener is the only way
 * to detach it.
 */
package com.caldevia.translate.xuanzutils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘高度：根视图可见区域变化时回调键盘占用的高度（收起时为 0）。
 */
public final class XuanzSoftInputHighListen implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Listener {
        void onHighChange(int height);
    }

    private final Activity activity;
    private final View rootView;
    private final Listener listener;
    /**
     * -1 never equals a computed height, so the first layout pass always reports, even when the
     * height is 0.
     */
    private int lastHeight = -1;

    public XuanzSoftInputHighListen(Activity activity, View rootView, Listener listener) {
        this.activity = activity;
        this.rootView = rootView;
        this.listener = listener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        // For a 2000 px decor with the visible bottom at 1200, the listener gets 800; a negative
        // difference becomes 0.
        int height = Math.max(screenHeight - visible.bottom, 0);
        // Repeated layout passes with an unchanged height are not reported.
        if (height != lastHeight) {
            lastHeight = height;
            listener.onHighChange(height);
        }
    }

    public void removeListener() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}

/*
 * Returning true consumes every touch event on the view, so none reach the views behind it.
 */
package com.caldevia.translate;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 吃掉弹窗根布局上的触摸，不让它穿到下面的页面。
 */
public final class DialogTouchBlockListener implements View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}

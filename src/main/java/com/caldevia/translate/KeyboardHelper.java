/*
 * Static helpers that hide the soft keyboard and decide whether a touch-down landed outside a
 * view; shouldHideKeyboard and hideSoftInput only forward to the other two.
 */
package com.caldevia.translate;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘收起与触摸位置判断。
 */
public final class KeyboardHelper {

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flag 0 hides the keyboard however it was shown, not only when it was shown
            // implicitly.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    /**
     * 按下位置是否落在 view 之外
     */
    public static boolean isTouchOutside(View view, MotionEvent event) {
        // A null view, or any event that is not ACTION_DOWN, counts as inside, so moves and lifts
        // never hide the keyboard.
        if (view == null || event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        // Raw coordinates are screen-based, like getLocationOnScreen, and the edges count as
        // inside. For a view at x 100 with width 200, x 300 is inside and x 301 is outside.
        return x < location[0] || x > location[0] + view.getWidth()
                || y < location[1] || y > location[1] + view.getHeight();
    }

    public static boolean shouldHideKeyboard(View view, MotionEvent event) {
        return isTouchOutside(view, event);
    }
}

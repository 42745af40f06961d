/*
 * Collects two unrelated static helpers, a same-day test and a width limit, and also serves as a
 * push setting callback that only logs the result.
 */
package com.caldevia.translate;

import android.content.Context;
import android.util.Log;

import com.umeng.message.api.UPushSettingCallback;

import java.util.Calendar;

/**
 * 日期比较与语言名称的最大显示宽度。
 * Also the callback that reports the result of turning push on (BackgroundTask 0).
 */
public final class DateUtil implements UPushSettingCallback {

    /**
     * 两个时间戳是否在本地时区的同一天；小于 0 的时间（未记录）不算同一天。
     */
    public static boolean isSameDay(long time, Long other) {
        if (other == null || time < 0 || other < 0) {
            return false;
        }
        // Each Calendar uses the device's default time zone, so the answer depends on that zone,
        // and two instants an hour apart can fall on different days.
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(time);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(other);
        // Year and day-of-year are compared together, so the same date in different years does not
        // count as the same day.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 语言切换控件两侧名称的最大宽度：屏幕宽度的三分之一。
     */
    public static int getMaxTextWidth(Context context) {
        // Integer division rounds down, so 1080 pixels gives 360 and 1081 also gives 360.
        return context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    @Override
    public void onSuccess() {
        Log.i("DateUtil", "push enabled");
    }

    @Override
    public void onFailure(String code, String message) {
        Log.w("DateUtil", "push enable failed: " + code + " " + message);
    }
}

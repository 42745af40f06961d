/*
 * Static helpers for screen size, view visibility, connectivity and daily usage limits per
 * feature, plus a push-disable callback that only logs. The daily limit works through
 * TransTimesPrefs: for each XuanzTimesEnum it keeps a used count and a last-use time, and compares
 * the count with an allowed total. getTodayUsedTimes resets the count when the last use was on
 * another day. recordUseTimes must read the count before it saves the new time. ivBytes sizes an
 * IV to the block size of the cipher.
 */
package com.caldevia.translate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;
import com.umeng.message.api.UPushSettingCallback;

import javax.crypto.Cipher;

/**
 * 屏幕尺寸、视图显隐、网络状态与每日使用次数。
 * Also the callback that reports the result of turning push off (BackgroundTask 0).
 */
public final class ScreenMetrics implements UPushSettingCallback {
    // 屏幕宽高（像素），XuanzApp.onCreate 写入
    public static int screenWidth;
    public static int screenHeight;

    public static boolean openIdSupported;
    public static boolean openIdInitialized;

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to the nearest value before truncation: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.0, so 5, and 16 dp at 2.75 gives 44.5, which truncates to 44.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, or a network that is still connecting all give
        // false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 今日次数是否用完；上次使用不在今天时，已用次数从 0 算起。
     */
    public static boolean isTimesUsedUp(Context context, XuanzTimesEnum timesEnum) {
        // Reading the count can write 0 as a side effect. With 5 allowed and 5 used today, this
        // returns true.
        return getTodayUsedTimes(context, timesEnum) >= TransTimesPrefs.getAllTimesCount(context, timesEnum);
    }

    /**
     * 记录一次使用
     */
    public static void recordUseTimes(Context context, XuanzTimesEnum timesEnum) {
        // The count is read before the new time is saved. If the time were saved first, yesterday
        // would look like today and yesterday's count would carry over.
        TransTimesPrefs.setHasUsedTimesCount(getTodayUsedTimes(context, timesEnum) + 1, context, timesEnum);
        TransTimesPrefs.saveLastUseTimes(context, timesEnum);
    }

    private static int getTodayUsedTimes(Context context, XuanzTimesEnum timesEnum) {
        if (!DateUtil.isSameDay(System.currentTimeMillis(), TransTimesPrefs.getLastUseTimes(context, timesEnum))) {
            // 调用方在 recordUseTimes 之前先存了本次使用时间，所以旧一天的次数在这里清零
            TransTimesPrefs.setHasUsedTimesCount(0, context, timesEnum);
            return 0;
        }
        return TransTimesPrefs.getHasUsedTimesCount(context, timesEnum);
    }

    /**
     * IV 取密码算法块长，不足补 0。
     */
    public static byte[] ivBytes(Cipher cipher, String iv) {
        // With block size 16 and iv "abc", 3 bytes are copied and 13 zero bytes follow; a 20-byte
        // string is cut to 16. getBytes uses the platform default charset.
        byte[] bytes = new byte[cipher.getBlockSize()];
        byte[] source = iv.getBytes();
        System.arraycopy(source, 0, bytes, 0, Math.min(source.length, bytes.length));
        return bytes;
    }

    @Override
    public void onSuccess() {
        Log.i("ScreenMetrics", "push disabled");
    }

    @Override
    public void onFailure(String code, String message) {
        Log.w("ScreenMetrics", "push disable failed: " + code + " " + message);
    }
}

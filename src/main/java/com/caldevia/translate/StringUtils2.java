/*
 * Static helpers grouped in one class: null-tolerant string checks, logging, JSON building, a
 * fixed-format WAV header, keyboard control, and a rewarded-ad counter kept in the
 * ads_configuration preferences. The counter methods share one key: grantReward adds to it, and
 * the decrease aliases subtract one without going below zero.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.caldevia.translate.xuanzads.XuanzAdsEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 杂项工具：字符串比较、日志、JSON、WAV 头、软键盘，以及看激励视频获得的免费次数。
 */
public final class StringUtils2 {
    private static final String TAG = "StringUtils2";

    public static boolean areEqual(String first, String second) {
        // TextUtils.equals treats two nulls as equal, and a null and a non-null as different.
        return TextUtils.equals(first, second);
    }

    public static boolean stringsEqual(String first, String second) {
        return TextUtils.equals(first, second);
    }

    public static boolean isBlank(String value) {
        // Whitespace-only strings count as blank, so "  " gives true.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isValid(String value) {
        return !isBlank(value);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logThrowable(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static JSONObject buildJson(JsonSerializable serializable) {
        JSONObject json = new JSONObject();
        try {
            // If readFromJson throws part way, the error is logged and the fields already put are
            // returned.
            serializable.readFromJson(json);
        } catch (JSONException e) {
            logThrowable(e);
        }
        return json;
    }

    /**
     * 16 kHz、单声道、16 位 PCM 的 44 字节 WAV 头
     */
    public static byte[] buildWavHeader(int riffSize, int dataSize) {
        int sampleRate = 16000;
        // Mono 16-bit audio takes two bytes per sample, so the byte rate is 32000.
        int byteRate = sampleRate * 2;
        // Sizes and rates are written little-endian, one byte at a time by shifting, as the RIFF
        // format requires.
        return new byte[]{
                'R', 'I', 'F', 'F',
                (byte) riffSize, (byte) (riffSize >> 8), (byte) (riffSize >> 16), (byte) (riffSize >> 24),
                'W', 'A', 'V', 'E', 'f', 'm', 't', ' ',
                16, 0, 0, 0, 1, 0, 1, 0,
                (byte) sampleRate, (byte) (sampleRate >> 8), (byte) (sampleRate >> 16), (byte) (sampleRate >> 24),
                (byte) byteRate, (byte) (byteRate >> 8), (byte) (byteRate >> 16), (byte) (byteRate >> 24),
                2, 0, 16, 0,
                'd', 'a', 't', 'a',
                (byte) dataSize, (byte) (dataSize >> 8), (byte) (dataSize >> 16), (byte) (dataSize >> 24)};
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenMetrics.dpToPx(context, dp);
    }

    public static void showKeyboard(View view) {
        // Focus comes first because the input method shows for the focused view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(View view) {
        KeyboardHelper.hideKeyboard(view);
    }

    // 激励视频奖励的免费次数，存于 ads_configuration
    private static SharedPreferences adPrefs(Context context) {
        return context.getSharedPreferences("ads_configuration", Context.MODE_PRIVATE);
    }

    /**
     * 看完激励视频：剩余次数加上配置的免费次数
     */
    public static void grantReward(Context context) {
        // The amount per reward comes from the stored ad_rewarded_free_times, falling back to the
        // enum's free times.
        int freeTimes = adPrefs(context).getInt("ad_rewarded_free_times", XuanzAdsEnum.AD_REWARDED_VIDEO.getFreeTimes());
        // Adds to the current balance, so 2 left plus 3 free gives 5.
        adPrefs(context).edit().putInt("ad_rewarded_remaining_times", getRemainingCount(context) + freeTimes).apply();
    }

    public static int getRemainingCount(Context context) {
        return adPrefs(context).getInt("ad_rewarded_remaining_times", 0);
    }

    /**
     * 用掉一次，不低于 0
     */
    public static void decreaseRemainingCount(Context context) {
        // At 0 the result stays 0, because max(-1, 0) is 0.
        adPrefs(context).edit().putInt("ad_rewarded_remaining_times", Math.max(getRemainingCount(context) - 1, 0)).apply();
    }

    /**
     * getUseCount, getPendingCount, recordUse and handlePending all read or decrement the same
     * remaining count.
     */
    public static int getUseCount(Context context) {
        return getRemainingCount(context);
    }

    public static void recordUse(Context context) {
        decreaseRemainingCount(context);
    }

    public static int getPendingCount(Context context) {
        return getRemainingCount(context);
    }

    public static void handlePending(Context context) {
        decreaseRemainingCount(context);
    }
}

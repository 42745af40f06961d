/*
 * Each getter and setter reads or writes one private preferences file under a key made of the ad
 * type plus a fixed suffix. So each ad type keeps its own switch, interval, daily limit, shown
 * count and two timestamps. When nothing is stored, getters fall back to the enum's defaults, or
 * to 0 for the shown count and -1 for both times. Writes use apply, so they take effect in memory
 * at once and reach disk later.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldevia.translate.xuanzads.XuanzAdsEnum;

/**
 * 广告配置与展示记录，存于 ads_configuration，键为广告类型加后缀。
 * Defaults come from XuanzAdsEnum until the remote config stores a value (UiActionRunnable 15).
 */
public final class AdConfigManager {

    /**
     * Each call fetches the preferences again; the platform caches the instance per file name, so
     * this stays cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ads_configuration", Context.MODE_PRIVATE);
    }

    public static boolean isSwitchOn(Context context, XuanzAdsEnum adsEnum) {
        return prefs(context).getBoolean(adsEnum.getAdType() + "_ad_switch_suffix", adsEnum.isSwitchOn());
    }

    public static void setSwitchOn(Context context, boolean switchOn, XuanzAdsEnum adsEnum) {
        prefs(context).edit().putBoolean(adsEnum.getAdType() + "_ad_switch_suffix", switchOn).apply();
    }

    /**
     * 两次展示的最小间隔（秒）
     */
    public static int getIntervalTime(Context context, XuanzAdsEnum adsEnum) {
        return prefs(context).getInt(adsEnum.getAdType() + "_ad_interval_time_suffix", adsEnum.getIntervalTime());
    }

    public static void setIntervalTime(int intervalTime, Context context, XuanzAdsEnum adsEnum) {
        prefs(context).edit().putInt(adsEnum.getAdType() + "_ad_interval_time_suffix", intervalTime).apply();
    }

    /**
     * 每日最多展示次数
     */
    public static int getMaxShowCount(Context context, XuanzAdsEnum adsEnum) {
        return prefs(context).getInt(adsEnum.getAdType() + "_ad_times_suffix", adsEnum.getTimes());
    }

    public static void setTimes(int times, Context context, XuanzAdsEnum adsEnum) {
        prefs(context).edit().putInt(adsEnum.getAdType() + "_ad_times_suffix", times).apply();
    }

    /**
     * 今日已展示次数
     */
    public static int getShownTimes(Context context, XuanzAdsEnum adsEnum) {
        // Reads 0 for a type that was never shown.
        return prefs(context).getInt(adsEnum.getAdType() + "_ad_show_times_suffix", 0);
    }

    public static void setShownTimes(int times, Context context, XuanzAdsEnum adsEnum) {
        prefs(context).edit().putInt(adsEnum.getAdType() + "_ad_show_times_suffix", times).apply();
    }

    /**
     * getShowCount and setShowCount are aliases of the shown-times pair and use the same key.
     */
    public static int getShowCount(Context context, XuanzAdsEnum adsEnum) {
        return getShownTimes(context, adsEnum);
    }

    public static void setShowCount(int times, Context context, XuanzAdsEnum adsEnum) {
        setShownTimes(times, context, adsEnum);
    }

    /**
     * 记录展示日期，用于按天清零展示次数
     */
    public static void updateShowRecord(Context context, XuanzAdsEnum adsEnum) {
        prefs(context).edit().putLong(adsEnum.getAdType() + "_ad_last_show_times_data_suffix", System.currentTimeMillis()).apply();
    }

    public static long getLastShowDate(Context context, XuanzAdsEnum adsEnum) {
        // -1 means no show date was ever stored for this type.
        return prefs(context).getLong(adsEnum.getAdType() + "_ad_last_show_times_data_suffix", -1L);
    }

    /**
     * 上次展示时间，用于展示间隔；回到前台时由 XuanzApp 重置为 -1
     */
    public static void saveLastShowTime(Context context, XuanzAdsEnum adsEnum) {
        prefs(context).edit().putLong(adsEnum.getAdType() + "_ad_last_show_interval_time_suffix", System.currentTimeMillis()).apply();
    }

    public static void resetLastShowTime(Context context, XuanzAdsEnum adsEnum) {
        // Writes the same -1 that getLastShowTime returns when nothing is stored, so after a reset
        // the type reads as if it was never shown.
        prefs(context).edit().putLong(adsEnum.getAdType() + "_ad_last_show_interval_time_suffix", -1L).apply();
    }

    public static long getLastShowTime(Context context, XuanzAdsEnum adsEnum) {
        return prefs(context).getLong(adsEnum.getAdType() + "_ad_last_show_interval_time_suffix", -1L);
    }
}

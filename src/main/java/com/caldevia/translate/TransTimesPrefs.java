/*
 * Persists usage counters and timestamps for each translation type in the
 * trans_times_configuration preferences file. Each key is the enum's translation type followed by
 * a fixed suffix. Every type therefore has its own has-used and all counters, each in a time and a
 * times variant, plus two last-use timestamps. Getters fall back to 0 for used counts, to
 * enum-supplied values for all counts and to 0 for timestamps, and setters write through apply.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;

public final class TransTimesPrefs {

    /**
     * For translation type T the key is T_trans_has_use_time_suffix, and an unset key reads as 0.
     */
    public static int getHasUsedTimeCount(Context context, XuanzTimesEnum xuanzTimesEnum) {
        return context.getSharedPreferences("trans_times_configuration", Context.MODE_PRIVATE).getInt(xuanzTimesEnum.getTranslationType() + "_trans_has_use_time_suffix", 0);
    }

    public static int getHasUsedTimesCount(Context context, XuanzTimesEnum xuanzTimesEnum) {
        return context.getSharedPreferences("trans_times_configuration", Context.MODE_PRIVATE).getInt(xuanzTimesEnum.getTranslationType() + "_trans_has_use_times_suffix", 0);
    }

    public static int getAllTimeCount(Context context, XuanzTimesEnum xuanzTimesEnum) {
        // An unset key returns the enum's getDayUseTime value, so a type with nothing stored
        // starts from that number.
        String translationType = xuanzTimesEnum.getTranslationType();
        return context.getSharedPreferences("trans_times_configuration", Context.MODE_PRIVATE).getInt(AdConfigKeys.concat(translationType, "_trans_times_all_time_suffix"), xuanzTimesEnum.getDayUseTime());
    }

    public static int getAllTimesCount(Context context, XuanzTimesEnum xuanzTimesEnum) {
        String translationType = xuanzTimesEnum.getTranslationType();
        // Same fallback under the times suffix, using getDayUseTimes instead.
        return context.getSharedPreferences("trans_times_configuration", Context.MODE_PRIVATE).getInt(AdConfigKeys.concat(translationType, "_trans_times_all_times_suffix"), xuanzTimesEnum.getDayUseTimes());
    }

    /**
     * Apply writes asynchronously, but reads through the same SharedPreferences in this process
     * see the new value at once.
     */
    public static void setHasUsedTimeCount(int i, Context context, XuanzTimesEnum xuanzTimesEnum) {
        SharedPreferences.Editor edit = context.getSharedPreferences("trans_times_configuration", Context.MODE_PRIVATE).edit();
        edit.putInt(xuanzTimesEnum.getTranslationType() + "_trans_has_use_time_suffix", i);
        edit.apply();
    }

    /**
     * Writes under the times suffix, kept apart from the time counter above.
     */
    public static void setHasUsedTimesCount(int i, Context context, XuanzTimesEnum xuanzTimesEnum) {
        SharedPreferences.Editor edit = context.getSharedPreferences("trans_times_configuration", Context.MODE_PRIVATE).edit();
        edit.putInt(xuanzTimesEnum.getTranslationType() + "_trans_has_use_times_suffix", i);
        edit.apply();
    }

    public static void setAllTimeCount(int i, Context context, XuanzTimesEnum xuanzTimesEnum) {
        SharedPreferences.Editor edit = context.getSharedPreferences("trans_times_configuration", Context.MODE_PRIVATE).edit();
        edit.putInt(xuanzTimesEnum.getTranslationType() + "_trans_times_all_time_suffix", i);
        edit.apply();
    }

    public static void setAllTimesCount(int i, Context context, XuanzTimesEnum xuanzTimesEnum) {
        String translationType = xuanzTimesEnum.getTranslationType();
        SharedPreferences.Editor edit = context.getSharedPreferences("trans_times_configuration", Context.MODE_PRIVATE).edit();
        edit.putInt(translationType + "_trans_times_all_times_suffix", i);
        edit.apply();
    }

    /**
     * Stores the wall-clock time in milliseconds since the epoch, so it follows changes to the
     * system clock.
     */
    public static void saveLastUseTime(Context context, XuanzTimesEnum xuanzTimesEnum) {
        String translationType = xuanzTimesEnum.getTranslationType();
        SharedPreferences.Editor edit = context.getSharedPreferences("trans_times_configuration", Context.MODE_PRIVATE).edit();
        edit.putLong(AdConfigKeys.concat(translationType, "_trans_last_use_time_data_suffix"), System.currentTimeMillis());
        edit.apply();
    }

    public static long getLastUseTime(Context context, XuanzTimesEnum xuanzTimesEnum) {
        // A result of 0 means no use has been saved for this type.
        return context.getSharedPreferences("trans_times_configuration", Context.MODE_PRIVATE).getLong(AdConfigKeys.concat(xuanzTimesEnum.getTranslationType(), "_trans_last_use_time_data_suffix"), 0L);
    }

    /**
     * Reads the times variant of the timestamp, which saveLastUseTimes writes.
     */
    public static long getLastUseTimes(Context context, XuanzTimesEnum xuanzTimesEnum) {
        return context.getSharedPreferences("trans_times_configuration", Context.MODE_PRIVATE).getLong(AdConfigKeys.concat(xuanzTimesEnum.getTranslationType(), "_trans_last_use_times_data_suffix"), 0L);
    }

    public static void saveLastUseTimes(Context context, XuanzTimesEnum xuanzTimesEnum) {
        String translationType = xuanzTimesEnum.getTranslationType();
        SharedPreferences.Editor edit = context.getSharedPreferences("trans_times_configuration", Context.MODE_PRIVATE).edit();
        edit.putLong(AdConfigKeys.concat(translationType, "_trans_last_use_times_data_suffix"), System.currentTimeMillis());
        edit.apply();
    }
}

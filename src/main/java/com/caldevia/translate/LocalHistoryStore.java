/*
 * Persists language choices in SharedPreferences for four translation modes (text, voice, photo,
 * simultaneous), each with a from side and a to side. Each side has one file holding a "bean"
 * string for the last language and another holding a five-slot ring of recent languages tracked by
 * "count" and "index" keys. The mode-and-side methods only map the two enums to a file name and
 * delegate to the bean or ring helpers. Beans are stored as toString text and read back through
 * IdentifierHelper.parseLanguage, while engine config and an ID live in the shared
 * "app_configuration" file.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.caldevia.translate.xuanztransengine.XuanzTranslateConfigEnum;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzTargetEnum;

import java.util.ArrayList;
import java.util.UUID;

public final class LocalHistoryStore {
    /**
     * Writes an empty string rather than removing the key; getLastBean treats that empty value
     * like a missing one and returns null.
     */
    public static void clearBean(Context context, String fileName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("bean", "");
        edit.apply();
    }

    /**
     * Blanks all five slots and zeroes count and index, so getList returns an empty list and the
     * next addToList writes slot "1".
     */
    public static void clearList(Context context, String fileName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        for (int i = 0; i < 5; i++) {
            edit.putString(String.valueOf(i % 5), "");
        }
        edit.putInt("count", 0);
        edit.putInt("index", 0);
        edit.apply();
    }

    /**
     * Exchanges the bean strings of two files. Both values are read before either is written, so
     * neither is lost, but each file is applied separately, so the two writes are not one atomic
     * step.
     */
    public static void swapBeans(Context context, String fileName, String otherFileName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, 0);
        String string = sharedPreferences.getString("bean", "");
        SharedPreferences sharedPreferences2 = context.getSharedPreferences(otherFileName, 0);
        String string2 = sharedPreferences2.getString("bean", "");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("bean", string2);
        edit.apply();
        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
        edit2.putString("bean", string);
        edit2.apply();
    }

    /**
     * Swaps whole rings between two files, copying count, index and all five slot strings each
     * way, so history order and ring position move together. As in swapBeans, everything is read
     * before any write.
     */
    public static void swapLists(Context context, String fileName, String otherFileName) {
        ArrayList slots = new ArrayList();
        ArrayList otherSlots = new ArrayList();
        SharedPreferences prefs = context.getSharedPreferences(fileName, 0);
        int count = prefs.getInt("count", 0);
        int index = prefs.getInt("index", 0);
        for (int i3 = 0; i3 < 5; i3++) {
            slots.add(prefs.getString(String.valueOf(i3), ""));
        }
        SharedPreferences otherPrefs = context.getSharedPreferences(otherFileName, 0);
        int otherCount = otherPrefs.getInt("count", 0);
        int otherIndex = otherPrefs.getInt("index", 0);
        for (int i6 = 0; i6 < 5; i6++) {
            otherSlots.add(otherPrefs.getString(String.valueOf(i6), ""));
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("count", otherCount);
        edit.putInt("index", otherIndex);
        for (int i7 = 0; i7 < 5; i7++) {
            edit.putString(String.valueOf(i7), (String) otherSlots.get(i7));
        }
        edit.apply();
        SharedPreferences.Editor edit2 = otherPrefs.edit();
        edit2.putInt("count", count);
        edit2.putInt("index", index);
        for (int i8 = 0; i8 < 5; i8++) {
            edit2.putString(String.valueOf(i8), (String) slots.get(i8));
        }
        edit2.apply();
    }

    /**
     * Returns null both when the file has no bean and when it holds the empty string left by
     * clearBean; otherwise the stored toString text is parsed back.
     */
    public static XuanzLanguageBean getLastBean(Context context, String fileName) {
        XuanzLanguageBean xuanzLanguageBean;
        String string = context.getSharedPreferences(fileName, 0).getString("bean", "");
        if (TextUtils.equals(string, "")) {
            return null;
        }
        xuanzLanguageBean = IdentifierHelper.parseLanguage(string);
        return xuanzLanguageBean;
    }

    /**
     * Walks the ring backwards from the newest slot, so the list holds count entries, newest
     * first. Example: index 7 and count 5 read slots 2, 1, 0, 4, 3.
     */
    public static ArrayList getList(Context context, String fileName) {
        ArrayList list = new ArrayList();
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, 0);
        int count = sharedPreferences.getInt("count", 0);
        int index = sharedPreferences.getInt("index", 0);
        // With count 0 the loop is skipped, so a fresh or cleared file yields an empty list
        // without reading any slot.
        if (count != 0) {
            int read = 0;
            // Every write in this class raises index at least as much as count. So index stays at or
            // above 1 inside this loop, and index % 5 is never negative.
            while (read != count) {
                XuanzLanguageBean parseLanguage = IdentifierHelper.parseLanguage(sharedPreferences.getString(String.valueOf(index % 5), ""));
                read++;
                list.add(parseLanguage);
                index--;
            }
        }
        return list;
    }

    /**
     * Exchanges the from and to sides of one mode, moving both the last-language bean and the
     * recent ring; any other enum value changes nothing.
     */
    public static void swapSwitchHistory(Context context, XuanzSwitchEnum xuanzSwitchEnum) {
        switch (xuanzSwitchEnum) {
            case TEXT:
                swapBeans(context, "last_from_text", "last_to_text");
                swapLists(context, "list_from_text", "list_to_text");
                return;
            case VOICE:
                swapBeans(context, "last_from_voice", "last_to_voice");
                swapLists(context, "list_from_voice", "list_to_voice");
                return;
            case PHOTO:
                swapBeans(context, "last_from_photo", "last_to_photo");
                swapLists(context, "list_from_photo", "list_to_photo");
                return;
            case SIMULTANEOUS:
                swapBeans(context, "last_from_simultaneous", "last_to_simultaneous");
                swapLists(context, "list_from_simultaneous", "list_to_simultaneous");
                return;
            default:
                return;
        }
    }

    /**
     * Resets the bean and ring files of all four modes on both sides; app_configuration is left
     * untouched.
     */
    public static void clearAllHistory(Context context) {
        clearBean(context, "last_from_text");
        clearBean(context, "last_to_text");
        clearBean(context, "last_from_voice");
        clearBean(context, "last_to_voice");
        clearBean(context, "last_from_photo");
        clearBean(context, "last_to_photo");
        clearBean(context, "last_from_simultaneous");
        clearBean(context, "last_to_simultaneous");
        clearList(context, "list_from_text");
        clearList(context, "list_to_text");
        clearList(context, "list_from_voice");
        clearList(context, "list_to_voice");
        clearList(context, "list_from_photo");
        clearList(context, "list_to_photo");
        clearList(context, "list_from_simultaneous");
        clearList(context, "list_to_simultaneous");
    }

    /**
     * Empty string when no account id has been saved.
     */
    public static String getLoginAccountId(Context context) {
        return context.getSharedPreferences("app_configuration", 0).getString("login_account_id", "");
    }

    /**
     * Returns a stored ID, creating it on first use from the device's ANDROID_ID setting, or from
     * a random UUID when that is empty. A new value is saved before returning and passed to
     * PushAliasManager.bindAlias on that call only; later calls find it stored and skip both the
     * lookup and the bind.
     */
    public static String getOaid(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_configuration", 0);
        String string = sharedPreferences.getString("sp_oaid", "");
        if (TextUtils.isEmpty(string)) {
            // Settings.Secure.getString returns null when the setting is absent; TextUtils.isEmpty
            // covers both null and empty.
            String string2 = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (TextUtils.isEmpty(string2)) {
                string2 = UUID.randomUUID().toString();
            }
            SharedPreferences.Editor edit = context.getSharedPreferences("app_configuration", 0).edit();
            edit.putString("sp_oaid", string2);
            edit.apply();
            PushAliasManager.InstanceHolder.INSTANCE.bindAlias(string2);
            return string2;
        }
        return string;
    }

    /**
     * Maps side and mode to a last_<side>_<mode> file and delegates to getLastBean; an unhandled
     * enum value yields null, the same as no saved language.
     */
    public static XuanzLanguageBean getLastLanguage(Context context, XuanzSwitchEnum xuanzSwitchEnum, XuanzTargetEnum xuanzTargetEnum) {
        switch (xuanzTargetEnum) {
            case FROM:
                switch (xuanzSwitchEnum) {
                    case TEXT:
                        return getLastBean(context, "last_from_text");
                    case VOICE:
                        return getLastBean(context, "last_from_voice");
                    case PHOTO:
                        return getLastBean(context, "last_from_photo");
                    case SIMULTANEOUS:
                        return getLastBean(context, "last_from_simultaneous");
                    default:
                        return null;
                }
            case TO:
                switch (xuanzSwitchEnum) {
                    case TEXT:
                        return getLastBean(context, "last_to_text");
                    case VOICE:
                        return getLastBean(context, "last_to_voice");
                    case PHOTO:
                        return getLastBean(context, "last_to_photo");
                    case SIMULTANEOUS:
                        return getLastBean(context, "last_to_simultaneous");
                    default:
                        return null;
                }
            default:
                return null;
        }
    }

    /**
     * Uses the same mapping as getLastLanguage but onto list_<side>_<mode> files; unhandled values
     * get the empty list made at the top rather than null, so the result is never null.
     */
    public static ArrayList getHistoryList(Context context, XuanzSwitchEnum xuanzSwitchEnum, XuanzTargetEnum xuanzTargetEnum) {
        ArrayList list = new ArrayList();
        switch (xuanzTargetEnum) {
            case FROM:
                switch (xuanzSwitchEnum) {
                    case TEXT:
                        return getList(context, "list_from_text");
                    case VOICE:
                        return getList(context, "list_from_voice");
                    case PHOTO:
                        return getList(context, "list_from_photo");
                    case SIMULTANEOUS:
                        return getList(context, "list_from_simultaneous");
                    default:
                        return list;
                }
            case TO:
                switch (xuanzSwitchEnum) {
                    case TEXT:
                        return getList(context, "list_to_text");
                    case VOICE:
                        return getList(context, "list_to_voice");
                    case PHOTO:
                        return getList(context, "list_to_photo");
                    case SIMULTANEOUS:
                        return getList(context, "list_to_simultaneous");
                    default:
                        return list;
                }
            default:
                return list;
        }
    }

    /**
     * Falls back to the config string of XuanzTranslateConfigEnum.MICROSOFT_API when
     * saveTranslateConfig has stored nothing.
     */
    public static String getTranslateConfig(Context context) {
        return context.getSharedPreferences("app_configuration", 0).getString("translate_config", XuanzTranslateConfigEnum.MICROSOFT_API.getConfig());
    }

    /**
     * The bean is skipped when any slot already holds a bean of the same name, so repeats never
     * enter the ring. Otherwise index is raised
     * first, so a fresh ring fills slot "1" before "0". Once all five slots are full, the oldest
     * is overwritten. Example: index 7 and count 5 write slot "3", set index to 8, and leave count
     * at 5.
     */
    public static void addToList(Context context, XuanzLanguageBean xuanzLanguageBean, String fileName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, 0);
        for (int i = 0; i < 5; i++) {
            // The duplicate test is a substring match on name='<name>' within the stored text, so
            // it relies on that format of XuanzLanguageBean.toString.
            if (sharedPreferences.getString(String.valueOf(i), "").contains("name='" + xuanzLanguageBean.getName() + "'")) {
                return;
            }
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Index and count are read from the preferences, which apply updates in memory at once, so
        // two adds in a row each see the other's index.
        int index = sharedPreferences.getInt("index", 0) + 1;
        edit.putString(String.valueOf(index % 5), xuanzLanguageBean.toString());
        edit.putInt("index", index);
        // Count stops at 5 while index keeps growing, which lets getList tell how many slots are
        // filled and where the newest one sits.
        int count = sharedPreferences.getInt("count", 0);
        if (count < 5) {
            edit.putInt("count", count + 1);
        }
        edit.apply();
    }

    /**
     * Routes to addToList with the ring file for the side and mode; unhandled enum values write
     * nothing.
     */
    public static void addToHistory(Context context, XuanzLanguageBean xuanzLanguageBean, XuanzSwitchEnum xuanzSwitchEnum, XuanzTargetEnum xuanzTargetEnum) {
        switch (xuanzTargetEnum) {
            case FROM:
                switch (xuanzSwitchEnum) {
                    case TEXT:
                        addToList(context, xuanzLanguageBean, "list_from_text");
                        return;
                    case VOICE:
                        addToList(context, xuanzLanguageBean, "list_from_voice");
                        return;
                    case PHOTO:
                        addToList(context, xuanzLanguageBean, "list_from_photo");
                        return;
                    case SIMULTANEOUS:
                        addToList(context, xuanzLanguageBean, "list_from_simultaneous");
                        return;
                    default:
                        return;
                }
            case TO:
                switch (xuanzSwitchEnum) {
                    case TEXT:
                        addToList(context, xuanzLanguageBean, "list_to_text");
                        return;
                    case VOICE:
                        addToList(context, xuanzLanguageBean, "list_to_voice");
                        return;
                    case PHOTO:
                        addToList(context, xuanzLanguageBean, "list_to_photo");
                        return;
                    case SIMULTANEOUS:
                        addToList(context, xuanzLanguageBean, "list_to_simultaneous");
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    /**
     * Reads a flag that defaults to false when unset; no method in this class writes it.
     */
    public static Boolean isLocalTranslationEnabled(Context context) {
        return Boolean.valueOf(context.getSharedPreferences("app_configuration", 0).getBoolean("translate_config_use_local", false));
    }

    /**
     * Stores the bean's toString text, the same format that the rings hold and that getLastBean
     * parses back.
     */
    public static void saveBean(Context context, XuanzLanguageBean xuanzLanguageBean, String fileName) {
        SharedPreferences.Editor edit = context.getSharedPreferences(fileName, 0).edit();
        edit.putString("bean", xuanzLanguageBean.toString());
        edit.apply();
    }

    /**
     * Only overwrites the last-language bean; adding the language to the recent ring is left to
     * addToHistory.
     */
    public static void saveLastLanguage(Context context, XuanzLanguageBean xuanzLanguageBean, XuanzSwitchEnum xuanzSwitchEnum, XuanzTargetEnum xuanzTargetEnum) {
        switch (xuanzTargetEnum) {
            case FROM:
                switch (xuanzSwitchEnum) {
                    case TEXT:
                        saveBean(context, xuanzLanguageBean, "last_from_text");
                        return;
                    case VOICE:
                        saveBean(context, xuanzLanguageBean, "last_from_voice");
                        return;
                    case PHOTO:
                        saveBean(context, xuanzLanguageBean, "last_from_photo");
                        return;
                    case SIMULTANEOUS:
                        saveBean(context, xuanzLanguageBean, "last_from_simultaneous");
                        return;
                    default:
                        return;
                }
            case TO:
                switch (xuanzSwitchEnum) {
                    case TEXT:
                        saveBean(context, xuanzLanguageBean, "last_to_text");
                        return;
                    case VOICE:
                        saveBean(context, xuanzLanguageBean, "last_to_voice");
                        return;
                    case PHOTO:
                        saveBean(context, xuanzLanguageBean, "last_to_photo");
                        return;
                    case SIMULTANEOUS:
                        saveBean(context, xuanzLanguageBean, "last_to_simultaneous");
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    /**
     * Stores the value getTranslateConfig later returns instead of its default.
     */
    public static void saveTranslateConfig(Context context, String config) {
        SharedPreferences.Editor edit = context.getSharedPreferences("app_configuration", 0).edit();
        edit.putString("translate_config", config);
        edit.apply();
    }
}

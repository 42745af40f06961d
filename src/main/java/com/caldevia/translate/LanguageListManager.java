/*
 * Keeps the shared language lists for text, photo and voice modes plus a recent list, and resolves
 * the source and target language for each mode. The lists are static and returned directly, so
 * callers see and change the same instances, and every lookup re-sorts all four lists in place.
 * Source and target come from saved history first, falling back to the translator's default, which
 * is then saved so the next call finds it.
 */
package com.caldevia.translate;

import android.content.Context;
import android.os.Build;

import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzTargetEnum;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

public final class LanguageListManager {
    public static ArrayList<XuanzLanguageBean> voiceLanguages = new ArrayList<>();
    public static ArrayList<XuanzLanguageBean> photoLanguages = new ArrayList<>();
    public static ArrayList<XuanzLanguageBean> textLanguages = new ArrayList<>();

    public static ArrayList<XuanzLanguageBean> recentLanguages = new ArrayList<>();

    public static ArrayList getLanguagesBySwitch(XuanzSwitchEnum xuanzSwitchEnum) {
        // A Chinese-locale collator orders names by Chinese collation rules rather than by raw
        // char values.
        Collator collator = Collator.getInstance(Locale.CHINA);
        // List.sort exists only from API 24; on older devices the lists are returned in whatever
        // order they were filled.
        if (Build.VERSION.SDK_INT >= 24) {
            LanguageNameComparator compare = new LanguageNameComparator(collator);

            textLanguages.sort(compare);

            photoLanguages.sort(compare);

            voiceLanguages.sort(compare);

            recentLanguages.sort(compare);
        }
        // Fallback for a mode that none of the checks below match; it is a fresh empty list,
        // unlike the shared lists returned for known modes.
        ArrayList arrayList = new ArrayList();
        if (xuanzSwitchEnum == XuanzSwitchEnum.TEXT) {
            return textLanguages;
        }
        if (xuanzSwitchEnum == XuanzSwitchEnum.VOICE) {
            return voiceLanguages;
        }
        if (xuanzSwitchEnum == XuanzSwitchEnum.PHOTO) {
            return photoLanguages;
        }
        // Simultaneous mode reuses the voice list, so both modes always offer the same languages.
        if (xuanzSwitchEnum == XuanzSwitchEnum.SIMULTANEOUS) {
            return voiceLanguages;
        }
        return arrayList;
    }

    public static XuanzLanguageBean getSourceLanguage(Context context, XuanzSwitchEnum xuanzSwitchEnum) {
        XuanzTargetEnum from = XuanzTargetEnum.FROM;
        XuanzLanguageBean lastLanguage = LocalHistoryStore.getLastLanguage(context, xuanzSwitchEnum, from);
        // Null means nothing was saved for this mode and direction; the default is saved so later
        // calls read it from history.
        if (lastLanguage == null) {
            lastLanguage = TranslatorFactory.createTranslator(context).getSourceLanguage();
            LocalHistoryStore.saveLastLanguage(context, lastLanguage, xuanzSwitchEnum, from);
        }
        return lastLanguage;
    }

    public static XuanzLanguageBean getTargetLanguage(Context context, XuanzSwitchEnum xuanzSwitchEnum) {
        XuanzTargetEnum to = XuanzTargetEnum.TO;
        XuanzLanguageBean lastLanguage = LocalHistoryStore.getLastLanguage(context, xuanzSwitchEnum, to);
        if (lastLanguage == null) {
            lastLanguage = TranslatorFactory.createTranslator(context).getTargetLanguage();
            LocalHistoryStore.saveLastLanguage(context, lastLanguage, xuanzSwitchEnum, to);
        }
        return lastLanguage;
    }
}

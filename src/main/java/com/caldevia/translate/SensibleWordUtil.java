/*
 * Checks text against block and allow word lists that are stored as JSON in the "key_sensible"
 * preference. getSensibleBean parses the stored lists, and the three checks take that bean and the
 * text and match words by plain substring search. Empty text, a null bean or block, or an empty
 * list needed by a check gives false.
 */
package com.caldevia.translate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSensibleBean;

import java.util.ArrayList;
import java.util.List;

public final class SensibleWordUtil {

    public static XuanzSensibleBean getSensibleBean() {
        String word = EasyTranslatorPrefs.getInstance().prefs.getString("key_sensible", "");
        XuanzSensibleBean bean = new XuanzSensibleBean();
        try {
            // Gson returns null for an empty string, so with nothing stored the result is null. On
            // malformed JSON the empty bean built above is returned.
            bean = new Gson().fromJson(word, XuanzSensibleBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return bean;
    }

    public static boolean containsBlackWord(XuanzSensibleBean sensibleBean, String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (sensibleBean == null || sensibleBean.getBlock() == null || sensibleBean.getBlock().getBlack().isEmpty()) {
            return false;
        }

        List<String> values = sensibleBean.getBlock().getBlack();
        for (String value : values) {
            // The match is a case-sensitive substring search: a block word "bad" also matches
            // "badge".
            if (content.contains(value)) {
                return true;
            }
        }

        return false;
    }

    public static boolean containsWhiteWord(XuanzSensibleBean sensibleBean, String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (sensibleBean == null || sensibleBean.getBlock() == null || sensibleBean.getBlock().getWhite().isEmpty()) {
            return false;
        }

        List<String> values = sensibleBean.getBlock().getWhite();
        for (String value : values) {
            if (content.contains(value)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isAllowedByWords(XuanzSensibleBean sensibleBean, String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // A non-empty allow list is needed even when no block word occurs, so with no allow words
        // the text is rejected.
        if (sensibleBean == null || sensibleBean.getBlock() == null || sensibleBean.getBlock().getWhite().isEmpty()) {
            return false;
        }

        List<String> whiteWords = sensibleBean.getBlock().getWhite();
        List<String> blackWords = sensibleBean.getBlock().getBlack();

        ArrayList<String> noAllow = new ArrayList<>();
        ArrayList<String> haveAllow = new ArrayList<>();

        for (String blackValue : blackWords) {
            if (content.contains(blackValue)) {
                noAllow.add(blackValue);
            }
        }

        for (String whiteValue : whiteWords) {
            if (content.contains(whiteValue)) {
                haveAllow.add(whiteValue);
            }
        }

        // Every block word found must be contained in every allow word found. For text "abcd" with
        // block ["b"] and allow ["abc"], "abc" contains "b", so the result is true; if allow also
        // held "d", "d" lacks "b" and the result is false.
        for (String noValue : noAllow) {
            for (String haveValue : haveAllow) {
                if (!haveValue.contains(noValue)) {
                    return false;
                }
            }
        }

        return true;
    }
}

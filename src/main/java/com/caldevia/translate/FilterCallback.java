/*
 * Callback that receives a filter result: a boolean flag and two non-null lists of language beans,
 * in that order.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;

import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;

import java.util.ArrayList;

public interface FilterCallback {

    void onResult(boolean isNoMissingLanguage, @NonNull ArrayList<XuanzLanguageBean> offlineCode,
            @NonNull ArrayList<XuanzLanguageBean> isUpdating);
}

/*
 * Abstracts where translation languages come from and how a translation starts, so callers can
 * read the current pair, look languages up by code, and get results through either a MediaCallback
 * or a StringCallback.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;

public interface LanguageSource {
     XuanzLanguageBean getSourceLanguage();

     XuanzLanguageBean getTargetLanguage();

    /**
     * 根据 code 查找语言
     */
     XuanzLanguageBean findLanguage(String code);

    /**
     * 判断语言是否受支持
     */
     boolean isLanguageSupported(XuanzLanguageBean lang);

    /**
     * 发起翻译请求
     */
     void requestTranslation(MediaCallback callback, XuanzLanguageBean sourceLang, String text);

    void translateText(XuanzLanguageBean sourceLanguage, XuanzLanguageBean translateLanguage, String targetText, StringCallback callback);
}

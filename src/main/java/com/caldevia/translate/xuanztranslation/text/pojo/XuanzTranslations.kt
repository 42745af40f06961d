/*
 * Data holder for the supported-language table; nameLanguage is its one mutable field.
 */
package com.caldevia.translate.xuanztranslation.text.pojo

import androidx.annotation.Keep

/**
 * 支持的翻译语言：语言代码到名称的表；nameLanguage 是名称所用的语言
 */
@Keep
data class XuanzTranslations(
    val translation: Map<String, LanguageName>?,
    var nameLanguage: String?
) {
    /**
     * Every field of a language name may be null.
     */
    @Keep
    data class LanguageName(val name: String?, val nativeName: String?, val dir: String?)
}

package com.caldevia.translate.xuanztranslation.language

/**
 * 有道语音合成支持的语言：语言代码 → 发音人。
 */
object XuanzYouDaoTTSSupport {
    val supportLanguages: Map<String, String> = mapOf(
        "zh-CHS" to "zh-CHS",
        "en" to "en",
        "ja" to "ja",
        "ko" to "ko",
        "fr" to "fr",
        "de" to "de",
        "es" to "es",
        "ru" to "ru",
        "pt" to "pt",
        "it" to "it",
        "vi" to "vi",
    )
}

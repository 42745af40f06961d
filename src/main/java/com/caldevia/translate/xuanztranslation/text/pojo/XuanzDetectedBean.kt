package com.caldevia.translate.xuanztranslation.text.pojo

import androidx.annotation.Keep

/**
 * 检测出的语言，score 为 0 到 1 的可信度
 */
@Keep
data class XuanzDetectedBean(
    val language: String?,
    val score: Double,
    val isTranslationSupported: Boolean,
    val isTransliterationSupported: Boolean
)

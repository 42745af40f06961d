package com.caldevia.translate.xuanztranslation.text.pojo

import androidx.annotation.Keep

/**
 * 未指定源语言时的译文，带检测出的源语言
 */
@Keep
data class XuanzDetectAndTranslateResult(
    val detectedLanguage: XuanzDetectedBean?,
    val translations: List<XuanzTranslationResultBean>
)

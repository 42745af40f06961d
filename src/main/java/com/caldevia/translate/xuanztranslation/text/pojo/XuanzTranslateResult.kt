package com.caldevia.translate.xuanztranslation.text.pojo

import androidx.annotation.Keep

/**
 * 一段源文字的译文，每个目标语言一条
 */
@Keep
data class XuanzTranslateResult(val translations: List<XuanzTranslationResultBean>)

package com.caldevia.translate.xuanztranslation.text.pojo

import androidx.annotation.Keep

/**
 * 一种目标语言的译文
 */
@Keep
data class XuanzTranslationResultBean(val text: String, val to: String?)

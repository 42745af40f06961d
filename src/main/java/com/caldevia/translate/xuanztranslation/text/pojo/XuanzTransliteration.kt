package com.caldevia.translate.xuanztranslation.text.pojo

import androidx.annotation.Keep

/**
 * 音译结果和它的书写脚本
 */
@Keep
data class XuanzTransliteration(val text: String, val script: String?)

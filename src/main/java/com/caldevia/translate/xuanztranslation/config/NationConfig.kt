/*
 * Rebuilds the map on every call from the XuanzLanguageMicrosoft values, keyed by each language's
 * code. A voice code with fewer than two dash-separated parts is kept whole, and when two entries
 * share a code, the later one wins.
 */
package com.caldevia.translate.xuanztranslation.config

import android.content.Context
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageMicrosoft

/**
 * 微软语音识别的地区代码：翻译语言代码 → 语音代码（取发音人名称的地区部分，如 en-AU-NatashaNeural → en-AU）。
 * 没有发音人的语言不在表中。
 */
object NationConfig {
    class Nation(val speechCode: String)

    @JvmStatic
    fun getNationConfig(context: Context): Map<String, Nation> =
        XuanzLanguageMicrosoft.values()
            .filter { it.voiceCode.isNotEmpty() }
            .associate { it.code to Nation(it.voiceCode.split("-").take(2).joinToString("-")) }
}

package com.caldevia.translate.xuanztranslation.text.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 请求体中的一段源文字：{"Text": "..."}
 */
@Keep
data class XuanzSrcContentBean(@SerializedName("Text") val text: String)

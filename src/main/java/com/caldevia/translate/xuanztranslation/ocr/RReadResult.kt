package com.caldevia.translate.xuanztranslation.ocr

import androidx.annotation.Keep

/**
 * 一页图片的识别结果
 */
@Keep
data class RReadResult(
    val page: Int,
    val angle: Double,
    val width: Double,
    val height: Double,
    val unit: String?,
    val lines: List<RLine>
)

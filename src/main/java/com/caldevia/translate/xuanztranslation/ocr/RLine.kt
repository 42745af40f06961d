package com.caldevia.translate.xuanztranslation.ocr

import androidx.annotation.Keep

/**
 * 识别出的一行文字；boundingBox 为四个角的 x,y（像素，顺时针从左上角起）
 */
@Keep
data class RLine(val boundingBox: List<Double>, val text: String)

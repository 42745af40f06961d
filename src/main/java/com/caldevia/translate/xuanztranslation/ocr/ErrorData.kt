package com.caldevia.translate.xuanztranslation.ocr

import androidx.annotation.Keep

/**
 * 识别服务返回的错误：{"error": {"code": ..., "message": ...}}
 */
@Keep
data class ErrorData(val code: String?, val message: String?)

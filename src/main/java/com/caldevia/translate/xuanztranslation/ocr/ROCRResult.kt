/*
 * Plain data holders for a recognition job response; all fields but readResults may be null.
 */
package com.caldevia.translate.xuanztranslation.ocr

import androidx.annotation.Keep

/**
 * Read 识别任务的结果；status 为 notStarted、running、succeeded 或 failed，成功时 analyzeResult
 * 带每页的结果
 */
@Keep
data class ROCRResult(
    val status: String?,
    val createdDateTime: String?,
    val lastUpdatedDateTime: String?,
    val analyzeResult: AnalyzeResult?
) {
    /**
     * readResults is non-null in the type, with one RReadResult per page.
     */
    @Keep
    data class AnalyzeResult(val version: String?, val readResults: List<RReadResult>)
}

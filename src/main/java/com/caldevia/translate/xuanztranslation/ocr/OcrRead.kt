/*
 * Blocks the calling thread until recognition ends. Errors the service reports come back inside a
 * Result built from ErrorData. A missing Operation-Location header or an unparseable poll body
 * throws IOException instead.
 */
package com.caldevia.translate.xuanztranslation.ocr

import androidx.annotation.WorkerThread
import com.caldevia.translate.Result
import com.caldevia.translate.xuanztranslation.text.storage.serverBaseUrl
import com.caldevia.translate.xuanzutils.network.gson
import com.caldevia.translate.xuanzutils.network.getOkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Read OCR (v3.2): the image is posted to read/analyze, which answers 202 with an
 * Operation-Location; that address is polled until the status is succeeded or failed.
 */
object OcrRead {

    private const val subscriptionKey = ""

    private const val pollIntervalMillis = 500L

    /**
     * With 500 ms between polls, 60 polls wait about 30 seconds plus request time before returning
     * Timeout.
     */
    private const val maxPolls = 60

    /**
     * Matches the service's error envelope, so errorOf can pull out the inner ErrorData.
     */
    private class ErrorResponse(val error: ErrorData?)

    @WorkerThread
    @JvmStatic
    @Throws(IOException::class)
    fun ocrRead(body: RequestBody): Result<ROCRResult> {
        val request = Request.Builder()
            .url(serverBaseUrl() + "vision/v3.2/read/analyze")
            .post(body)
            .addHeader("Ocp-Apim-Subscription-Key", subscriptionKey)
            .build()
        /**
         * The return inside use is non-local: it leaves ocrRead, and use still closes the response
         * first.
         */
        val operationLocation = getOkHttpClient().newCall(request).execute().use { response ->
            if (response.code() != 202) {
                return Result(errorOf(response))
            }
            response.header("Operation-Location") ?: throw IOException("No Operation-Location")
        }
        repeat(maxPolls) {
            // Sleeps before every poll, including the first; an interrupt here ends the call with
            // InterruptedException.
            Thread.sleep(pollIntervalMillis)
            val poll = Request.Builder()
                .url(operationLocation)
                .get()
                .addHeader("Ocp-Apim-Subscription-Key", subscriptionKey)
                .build()
            getOkHttpClient().newCall(poll).execute().use { response ->
                if (response.code() != 200) {
                    return Result(errorOf(response))
                }
                val result = gson.fromJson(response.body()?.string(), ROCRResult::class.java)
                    ?: throw IOException("Empty read result")
                // Any other status, such as running, falls through to the next poll.
                when (result.status) {
                    "succeeded" -> return Result(true, result)
                    "failed" -> return Result(ErrorData("ReadFailed", "Text recognition failed"))
                }
            }
        }
        return Result(ErrorData("Timeout", "Text recognition did not finish"))
    }

    private fun errorOf(response: Response): ErrorData {
        val text = response.body()?.string()
        val error = try {
            gson.fromJson(text, ErrorResponse::class.java)?.error
        } catch (e: Exception) {
            null
        }
        // Falls back to the status code and raw body when the body lacks that envelope or its
        // error: a 401 with plain text gives ErrorData("401", that text).
        return error ?: ErrorData(response.code().toString(), text)
    }
}

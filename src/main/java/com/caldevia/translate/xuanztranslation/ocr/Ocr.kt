/*
 * Turns an image stream into an OkHttp octet-stream request body for upload.
 */
package com.caldevia.translate.xuanztranslation.ocr

import com.caldevia.translate.xuanztranslation.text.storage.octetStreamMediaType
import okhttp3.RequestBody
import java.io.IOException
import java.io.InputStream

object Ocr {

    /**
     * 图片的二进制请求体；读完后关闭输入流
     */
    @JvmStatic
    @Throws(IOException::class)
    fun binaryRequestBody(input: InputStream): RequestBody {
        // Reads the whole stream into memory; use closes it even if the read throws.
        val bytes = input.use { it.readBytes() }
        return RequestBody.create(octetStreamMediaType, bytes)
    }
}

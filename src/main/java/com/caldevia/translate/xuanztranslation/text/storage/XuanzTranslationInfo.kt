/*
 * Fetches the languages the service supports with a blocking GET, parses the reply into
 * XuanzTranslations, and tags the result with the caller's chosen name language.
 */
package com.caldevia.translate.xuanztranslation.text.storage

import androidx.annotation.WorkerThread
import com.caldevia.translate.xuanztranslation.text.pojo.XuanzTranslations
import com.caldevia.translate.xuanzutils.network.gson
import com.caldevia.translate.xuanzutils.network.getOkHttpClient
import java.io.IOException
import okhttp3.Request

class XuanzTranslationInfo {

    companion object {

        /**
         * Computed once when the companion is initialized and declared var, so later changes to
         * serverBaseUrl() do not reach it unless this field is reassigned.
         */
        var languageInfoUrl = serverBaseUrl() + "languages?api-version=3.0"

        /**
         * 获取所有支持语言信息
         *
         * @param nameLanguage 设置到返回结果中的语言名称
         * @throws IOException 网络访问失败异常
         */
        @WorkerThread
        @JvmStatic
        @JvmOverloads
        @Throws(IOException::class)
        fun getLanguageInfo(nameLanguage: String = "zh-Hans"): XuanzTranslations {
            val request = Request.Builder()
                    .url(languageInfoUrl)
                    .get()
                    .addHeader("Accept-Language", "zh-Hans")
                    .addHeader("Content-type", "application/json")
                    .build()
            val response = getOkHttpClient().newCall(request).execute()
            // Only status 200 counts as success, and any other code, including other 2xx codes, is
            // thrown as an IOException carrying the body text.
            return when (response.code()) {
                200 -> {
                    //请求成功
                    val data = gson.fromJson(response.body()?.string(), XuanzTranslations::class.java)
                    data.nameLanguage = nameLanguage
                    data
                }
                else -> {
                    //抛出网络异常
                    throw IOException(response.body()?.string())
                }
            }
        }
    }

}

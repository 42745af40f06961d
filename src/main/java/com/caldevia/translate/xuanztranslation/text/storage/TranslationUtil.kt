package com.caldevia.translate.xuanztranslation.text.storage

import androidx.annotation.WorkerThread
import com.google.gson.reflect.TypeToken
import com.caldevia.translate.xuanztranslation.text.pojo.XuanzDetectAndTranslateResult
import com.caldevia.translate.xuanztranslation.text.pojo.XuanzDetectedBean
import com.caldevia.translate.xuanztranslation.text.pojo.XuanzTranslateResult
import com.caldevia.translate.xuanztranslation.text.pojo.XuanzTransliteration
import com.caldevia.translate.xuanzutils.network.gson
import com.caldevia.translate.xuanzutils.network.getOkHttpClient
import com.caldevia.translate.xuanzutils.network.isOk
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

class TranslationUtil {

    companion object {

        /**
         * These are getters rather than stored values, so serverBaseUrl() is re-read on every
         * access and a changed base address takes effect on the next request.
         */
        private val detectUrl get() = serverBaseUrl() + "detect?api-version=3.0"
        private val translateUrl get() = serverBaseUrl() + "translate?api-version=3.0"
        private val transliterateUrl get() = serverBaseUrl() + "transliterate?api-version=3.0"

        /**
         * 检测语言
         *
         * @param srcContent 要检测语言的源文字列表
         * @throws IOException 网络异常
         */
        @WorkerThread
        @JvmStatic
        @Throws(IOException::class)
        fun detectLanguage(srcContent: List<String>): List<XuanzDetectedBean> {
            val request = Request.Builder()
                    .url(StringBuilder(detectUrl).toString())
                    .post(RequestBody.create(jsonMediaType, gson.toJson(srcContent.toTranslationBean())))
                    .addOcpKeyTypeHead()
                    .addOcpRegionKeyTypeHead()
                    .addJsonTypeHead()
                    .build()
            // execute() blocks the calling thread until the response arrives, which is why every
            // method is marked @WorkerThread, and a transport failure surfaces as an IOException
            // from this call.
            val response = getOkHttpClient().newCall(request).execute()
            // A rejected response becomes an IOException whose message is the response body text,
            // or null when there is no body.
            if (!response.isOk()) {
                //网络异常
                throw IOException(response.body()?.string())
            }
            // The anonymous TypeToken subclass keeps the full List<XuanzDetectedBean> type at
            // runtime, so Gson builds typed elements instead of generic maps.
            val type = object : TypeToken<List<XuanzDetectedBean>>() {}.type
            return gson.fromJson(response.body()?.string(), type)
        }

        /**
         * 检测语言和翻译
         *
         * @param srcContent 要检测语言的源文字列表
         * @param targetLanguages 要翻译到的语言列表.比如：英文则写"en"
         * @param script 目标语言的书写脚本
         * @throws IOException 网络异常
         */
        @WorkerThread
        @JvmStatic
        @Throws(IOException::class)
        fun detectLanguageAndTranslate(srcContent: List<String>, targetLanguages: List<String>, script: List<String>?): List<XuanzDetectAndTranslateResult> {
            // parse() returns null only for a malformed URL; the configured base address is well
            // formed, so the !! below does not fire.
            val url = HttpUrl.parse(serverBaseUrl())
            // HttpUrl.Builder percent-encodes the parameters added below, unlike the string
            // concatenation in languageTranslate.
            val builder = url!!.newBuilder()
            builder.addEncodedPathSegment("translate")
                    .addQueryParameter("api-version", "3.0")
            // Unlike languageTranslateNew, no source-language parameter is added here, and each
            // target language goes through addToQueryParameter once, so ["en", "ja"] makes two
            // calls.
            for (language in targetLanguages) {
                builder.addToQueryParameter(language)
            }
            // A null script list and an empty one have the same effect, because no script
            // parameter is added in either case.
            if (script != null) {
                for (sc in script) {
                    builder.addToScriptQueryParameter(sc)
                }
            }
            val request = Request.Builder()
                    .url(builder.build())
                    .post(RequestBody.create(jsonMediaType, gson.toJson(srcContent.toTranslationBean())))
                    .addOcpKeyTypeHead()
                    .addOcpRegionKeyTypeHead()
                    .addJsonTypeHead()
                    .build()
            val response = getOkHttpClient().newCall(request).execute()
            if (!response.isOk()) {
                //网络异常
                throw IOException(response.body()?.string())
            }
            val type = object : TypeToken<List<XuanzDetectAndTranslateResult>>() {}.type
            return gson.fromJson(response.body()?.string(), type)
        }

        /**
         * 翻译语言
         *
         * @param srcLanguage     源语言
         * @param srcContent      要翻译的源文字列表
         * @param targetLanguages 要翻译到的语言列表.比如：英文则写"en"
         * @param script          目标语言的书写脚本，例如"Latn"
         */
        @WorkerThread
        @JvmStatic
        @Throws(IOException::class)
        fun languageTranslate(srcLanguage: String, srcContent: List<String>, targetLanguages: List<String>, script: List<String>?): List<XuanzTranslateResult> {
            // The URL is assembled by raw string appends, so whatever the concat helpers return
            // goes into the URL as-is, with no encoding done in this method.
            val urlBuilder = StringBuilder(translateUrl)
            urlBuilder.append(srcLanguage.concatKeyFrom())
            for (language in targetLanguages) {
                urlBuilder.append(language.concatKeyTo())
            }
            if (script != null) {
                for (sc in script) {
                    urlBuilder.append(sc.concatKeyToScript())
                }
            }
            val request = Request.Builder()
                    .url(urlBuilder.toString())
                    .post(RequestBody.create(jsonMediaType, gson.toJson(srcContent.toTranslationBean())))
                    .addOcpKeyTypeHead()
                    .addOcpRegionKeyTypeHead()
                    .addJsonTypeHead()
                    .build()
            val response = getOkHttpClient().newCall(request).execute()
            if (!response.isOk()) {
                //网络异常
                throw IOException(response.body()?.string())
            }
            val type = object : TypeToken<List<XuanzTranslateResult>>() {}.type
            return gson.fromJson(response.body()?.string(), type)
        }

        /**
         * 翻译语言（通过 HttpUrl 构建请求地址）
         *
         * @param srcLanguage     源语言
         * @param srcContent      要翻译的源文字列表
         * @param targetLanguages 要翻译到的语言列表.比如：英文则写"en"
         * @param script          目标语言的书写脚本，例如"Latn"
         */
        @WorkerThread
        @JvmStatic
        @Throws(IOException::class)
        fun languageTranslateNew(srcLanguage: String, srcContent: List<String>, targetLanguages: List<String>, script: List<String>?): List<XuanzTranslateResult> {
            val url = HttpUrl.parse(serverBaseUrl())
            val builder = url!!.newBuilder()
            builder.addEncodedPathSegment("translate")
                    .addQueryParameter("api-version", "3.0")
            // The source language is added before the targets, and this is the only difference in
            // URL building from detectLanguageAndTranslate.
            builder.addFromQueryParameter(srcLanguage)
            for (language in targetLanguages) {
                builder.addToQueryParameter(language)
            }
            if (script != null) {
                for (sc in script) {
                    builder.addToScriptQueryParameter(sc)
                }
            }
            val request = Request.Builder()
                    .url(builder.build())
                    .post(RequestBody.create(jsonMediaType, gson.toJson(srcContent.toTranslationBean())))
                    .addOcpKeyTypeHead()
                    .addOcpRegionKeyTypeHead()
                    .addJsonTypeHead()
                    .build()
            val response = getOkHttpClient().newCall(request).execute()
            if (!response.isOk()) {
                //网络异常
                throw IOException(response.body()?.string())
            }
            val type = object : TypeToken<List<XuanzTranslateResult>>() {}.type
            val json = response.body()?.string()
            return gson.fromJson(json, type)
        }

        /**
         * 翻译语言
         *
         * @param srcLanguage     源语言
         * @param srcContent      要翻译的源文字
         * @param targetLanguages 要翻译到的语言.比如：英文则写"en"
         * @param script          目标语言的书写脚本，例如"Latn"
         */
        @WorkerThread
        @JvmStatic
        @Throws(IOException::class)
        fun languageTranslate(srcLanguage: String, srcContent: String, targetLanguages: String, script: List<String>?): XuanzTranslateResult {
            // first() throws NoSuchElementException if the service returns an empty array, so
            // callers of this single-string form must be prepared for that as well as for
            // IOException.
            return languageTranslateNew(srcLanguage, listOf(srcContent), listOf(targetLanguages), script).first()
        }

        /**
         * 音译
         *
         * @param language     语言(如 zh-Hans）,参数参考 XuanzTranslationInfo.languageInfoUrl
         * @param fromScript   受支持的输入脚本
         * @param srcScript    音译字词
         * @param targetScript 目标脚本
         */
        @WorkerThread
        @JvmStatic
        @Throws(IOException::class)
        fun languageTransliterate(language: String, fromScript: String, srcScript: List<String>, targetScript: List<String>): List<XuanzTransliteration> {
            // The language and the fromScript parameter come first, then the also block appends
            // one toScript fragment per target script, for example two fragments for ["Latn",
            // "Cyrl"].
            val request = Request.Builder()
                    .url(StringBuilder(transliterateUrl)
                            .append(language.concatKeyLanguage())
                            .append(fromScript.concatKeyFromScript())
                            .also { s ->
                                for (toScript in targetScript) {
                                    s.append(toScript.concatKeyToScript())
                                }
                            }
                            .toString())
                    .post(RequestBody.create(jsonMediaType, gson.toJson(srcScript.toTranslationBean())))
                    .addOcpKeyTypeHead()
                    .addOcpRegionKeyTypeHead()
                    .addJsonTypeHead()
                    .build()
            val response = getOkHttpClient().newCall(request).execute()
            // Unlike the other methods, a failed response does not throw here, so callers cannot
            // tell a failed request from one that returned no transliterations.
            return if (response.isOk()) {
                val type = object : TypeToken<List<XuanzTransliteration>>() {}.type
                gson.fromJson(response.body()?.string(), type)
            } else {
                //请求失败，关闭响应并返回空列表
                response.close()
                emptyList()
            }
        }
    }
}

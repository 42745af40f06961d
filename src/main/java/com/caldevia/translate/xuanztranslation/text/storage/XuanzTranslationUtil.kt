/*
 * Helpers for building translation HTTP requests with OkHttp. They provide lazily parsed media
 * types, a base URL read from a string resource, and builder extensions that add the language
 * query parameters and fixed headers. String extensions turn a value into an "&key=value"
 * fragment, a Gson helper pretty-prints JSON text, and a mapper wraps plain strings in content
 * beans.
 */
package com.caldevia.translate.xuanztranslation.text.storage

import com.caldevia.translate.R
import com.caldevia.translate.app.XuanzApp
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.caldevia.translate.xuanztranslation.text.pojo.XuanzSrcContentBean

import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request

/**
 * Parsed once, on first access, and then shared by every caller.
 */
val jsonMediaType: MediaType by lazy { MediaType.parse("application/json")!! }

val octetStreamMediaType: MediaType by lazy { MediaType.parse("application/octet-stream")!! }

/**
 * Base address of the translator and Read OCR services, ending in "/": the string resource
 * xuanz_server_base_url.
 */
fun serverBaseUrl(): String = XuanzApp.context.getString(R.string.xuanz_server_base_url)


fun HttpUrl.Builder.addFromQueryParameter(parameter: String) = addQueryParameter("from", parameter)

fun Request.Builder.addJsonTypeHead() = addHeader("Content-type", "application/json")

internal fun Request.Builder.addOcpKeyTypeHead() = addHeader("Ocp-Apim-Subscription-Key", "YOUR_SUBSCRIPTION_KEY")

fun Request.Builder.addOcpRegionKeyTypeHead() = addHeader("Ocp-Apim-Subscription-Region", "southeastasia")

fun HttpUrl.Builder.addToQueryParameter(parameter: String) = addQueryParameter("to", parameter)

fun HttpUrl.Builder.addToScriptQueryParameter(parameter: String) = addQueryParameter("toScript", parameter)

internal fun String.concatKeyFrom() = concatParameter("from")

internal fun String.concatKeyFromScript() = concatParameter("fromScript")

internal fun String.concatKeyLanguage() = concatParameter("language")

internal fun String.concatKeyTo() = concatParameter("to")

internal fun String.concatKeyToScript() = concatParameter("toScript")

/**
 * The receiver is the value, so "en".concatKeyTo() gives "&to=en". No escaping is applied, and the
 * leading & means the result follows an existing query.
 */
private fun String.concatParameter(key: String) = "&$key=$this"


/**
 * Parses the text into a JSON tree and writes it back out with indentation. Text that is not valid
 * JSON makes JsonParser throw.
 */
fun prettify(jsonText: String): String {
    val json = JsonParser.parseString(jsonText)
    val gson = GsonBuilder()
        .setPrettyPrinting()
        .create()
    return gson.toJson(json)
}

/**
 * Wraps each string in its own bean, keeping the order. An empty list gives an empty list.
 */
internal fun List<String>.toTranslationBean(): List<XuanzSrcContentBean> {
    val list = mutableListOf<XuanzSrcContentBean>()
    forEach {
        list.add(XuanzSrcContentBean(it))
    }
    return list
}

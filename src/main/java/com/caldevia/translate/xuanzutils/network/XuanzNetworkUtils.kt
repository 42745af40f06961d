/*
 * Shared network helpers: one Gson instance, one lazily built OkHttpClient returned to every
 * caller of getOkHttpClient, a 2xx status check and two time helpers.
 */
package com.caldevia.translate.xuanzutils.network

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

val gson: Gson = Gson()

/**
 * Built on first use; later calls get the same instance with the same timeouts.
 */
private val client: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}

fun getOkHttpClient(): OkHttpClient = client

/**
 * Any code from 200 to 299 counts as success, for example 204.
 */
fun Response.isOk(): Boolean = code() in 200..299

/**
 * 时间戳显示为 yyyy-MM-dd HH:mm
 */
fun formatString(time: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))

/**
 * 两条记录相隔超过半小时
 */
fun isAfterHalfHour(time: Long, previousTime: Long): Boolean = time - previousTime > 30 * 60 * 1000L

/*
 * Builds event parameter maps for ad, payment, subscription, API and login events and sends each
 * through report, which passes the event id and map to MobclickAgent.onEventObject with the
 * application context. Every public helper is @JvmStatic so Java callers can invoke it on the
 * class directly. Subscription and API events add a fixed app_channel value; a null source falls
 * back to "unknown", and product ids and prices are sent as strings while cycle_payment and value
 * keep their Boolean and Int types.
 */
package com.caldevia.translate.xuanzmodule.reporter

import com.umeng.analytics.MobclickAgent
import com.caldevia.translate.app.XuanzApp
import com.caldevia.translate.xuanzads.XuanzAdsEnum
import kotlin.jvm.JvmStatic

object XuanzUMReporter {
    private const val TAG = "UMReporter"
    @JvmStatic
    fun reportAdsLoad(adsEnum: XuanzAdsEnum, status: String, reason: String = "") {
        val map: MutableMap<String, Any> = HashMap()
        map["ad_name"] = adsEnum.adType
        map["status"] = status
        map["reason"] = reason
        report("ads_load", map)
    }

    @JvmStatic
    fun reportAdsShow(adsEnum: XuanzAdsEnum, status: String, reason: String = "") {
        val map: MutableMap<String, Any> = HashMap()
        map["ad_name"] = adsEnum.adType
        map["status"] = status
        map["reason"] = reason
        report("ads_show", map)
    }

    @JvmStatic
    fun reportAdsClick(adsEnum: XuanzAdsEnum) {
        val map: MutableMap<String, Any> = HashMap()
        map["ad_name"] = adsEnum.adType
        report("ads_click", map)
    }



    @JvmStatic
    fun reportPaySuccessCyclePayment(isCyclePayment: Boolean) {
        val map: MutableMap<String, Any> = HashMap()
        map["cycle_payment"] = isCyclePayment
        report("pay_success_cycle_payment", map)
    }

    /**
     * 上报订阅界面展示
     */
    @JvmStatic
    fun reportSubscribeShow(pageTye: String, subFrom: String?) {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = pageTye
        map["source"] = subFrom ?: "unknown"
        map["app_channel"] = "Xiaomi"
        report("subscribe_show", map)
    }

    @JvmStatic
    fun reportSubscribeClick(pageTye: String, subFrom: String?, subType: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = pageTye
        map["source"] = subFrom ?: "unknown"
        map["product_id"] = subType.toString()
        map["app_channel"] = "Xiaomi"
        report("subscribe_click", map)
    }

    @JvmStatic
    fun reportSubscribeSuccess(pageTye: String, subFrom: String?, subType: Int, price: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = pageTye
        map["source"] = subFrom ?: "unknown"
        map["product_id"] = subType.toString()
        map["price"] = price.toString()
        map["app_channel"] = "Xiaomi"
        report("subscribe_success", map)
    }

    @JvmStatic
    fun reportSubscribeFailed(
        pageTye: String,
        subFrom: String?,
        subType: Int,
        price: Int,
        reason: String
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = pageTye
        map["source"] = subFrom ?: "unknown"
        map["product_id"] = subType.toString()
        map["price"] = price.toString()
        map["reason"] = reason
        map["app_channel"] = "Xiaomi"
        report("subscribe_fail", map)
    }

    @JvmStatic
    fun reportApiStatus(url: String, statusCode: Int) {
        val map: MutableMap<String, Any> = HashMap()
        // drop the fixed 28-character prefix of the request URL
        val api: String = url.substring(28)
        // Status code and remaining path are joined into one value, so status 404 with remaining
        // path user/info is sent as 404-user/info.
        map["status"] = "$statusCode-$api"
        map["app_channel"] = "Xiaomi"
        report("api_request_status", map)
    }


    @JvmStatic
    fun reportLogin(status: String, loginType: String, reason: String = "") {
        val map: MutableMap<String, Any> = HashMap()
        map["status"] = status
        map["login_type"] = loginType
        map["reason"] = reason
        report("login", map)
    }

    @JvmStatic
    fun report(eventId: String, map: Map<String, Any>) {
        // All helpers funnel here; the map is passed as given, so callers building their own map
        // choose its keys and value types.
        MobclickAgent.onEventObject(XuanzApp.context, eventId, map)
    }
    @JvmStatic
    fun reportTimesEvent(times:Int,eventId: String){
        val map: MutableMap<String, Any> = HashMap()
        // times is stored as an Int under value, letting one event id carry a count.
        map["value"] = times
        report(eventId,map)
    }




}

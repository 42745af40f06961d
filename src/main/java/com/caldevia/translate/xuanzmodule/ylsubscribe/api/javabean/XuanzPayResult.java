/*
 * Wraps the map that an Alipay payment call returns. It keeps the three string values it knows and
 * derives the merchant order number from the result JSON. Missing entries simply stay null.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果：resultStatus、result、memo
 */
public class XuanzPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public XuanzPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Other keys are ignored. TextUtils.equals tolerates a null key, and a null map leaves
        // every field null.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * 商户订单号：result 中 alipay_trade_app_pay_response.out_trade_no，没有时为 null
     */
    public String getOderId() {
        // A null or empty result skips parsing entirely.
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            // Example: a result of {"alipay_trade_app_pay_response":{"out_trade_no":"T1"}} gives
            // T1. A missing object or key gives null, and malformed JSON is caught and also gives
            // null.
            JSONObject response = new JSONObject(result).optJSONObject("alipay_trade_app_pay_response");
            return response == null ? null : response.optString("out_trade_no", null);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

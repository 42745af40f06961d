/*
 * Maps the server reply to a WeChat Pay order request: a code and message envelope and, in
 * DataBean, the signed parameters used to open payment. Every value is a plain string passed
 * through unchanged; nothing here builds, checks or signs a request, so the values must reach the
 * payment call exactly as received.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

public class XuanzWxResultPayBean {

    private int code;
    private String msg;
    /**
     * Null until set, so check it before reading the nested parameters.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 微信支付下单结果，字段对应 PayReq
     */
    public static class DataBean {
        private String appid;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * Kept as text rather than a number, so no conversion happens on the way through.
         */
        private String timestamp;
        private String packageVal;
        /**
         * The signature covers the other parameters together, so altering any of them after the
         * reply makes the payment side reject the request.
         */
        private String sign;
        /**
         * Merchant order number for this order, the same kind of value that
         * XuanzPayResult.getOderId extracts from an Alipay result.
         */
        private String outTradeNo;

        public String getAppid() {
            return appid;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageVal() {
            return packageVal;
        }

        public String getSign() {
            return sign;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setPackageVal(String packageVal) {
            this.packageVal = packageVal;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }
    }
}

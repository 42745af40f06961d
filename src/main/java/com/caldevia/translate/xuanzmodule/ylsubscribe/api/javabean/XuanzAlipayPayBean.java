/*
 * Carries the server reply to an Alipay order request as a numeric code, a message and a data
 * string; the fields stay 0 or null until set, and nothing here checks the code.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

public class XuanzAlipayPayBean {

    private int code;
    private String msg;
    /**
     * 支付宝下单后的订单串，交给 PayTask.payV2
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(String data) {
        this.data = data;
    }
}

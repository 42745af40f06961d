/*
 * Holds only the numeric code and message returned for an Alipay unsign request; code reads 0
 * until it is set.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

public class XuanzAlipayUnSignBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

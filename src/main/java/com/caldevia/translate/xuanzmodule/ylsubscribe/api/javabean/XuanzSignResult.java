/*
 * Carries a code and message plus a nested DataBean. data is null until set, so callers check it
 * before reading itemUnit or cyclePayment.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

/**
 * 支付结果上报的返回
 */
public class XuanzSignResult {

    private int code;
    private String msg;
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

    public static class DataBean {
        /**
         * 2 周，3 年，5 永久
         */
        private int itemUnit;
        /**
         * Reads false when never set, like any unset boolean.
         */
        private boolean cyclePayment;

        public int getItemUnit() {
            return itemUnit;
        }

        public boolean isCyclePayment() {
            return cyclePayment;
        }

        public void setItemUnit(int itemUnit) {
            this.itemUnit = itemUnit;
        }

        public void setCyclePayment(boolean cyclePayment) {
            this.cyclePayment = cyclePayment;
        }
    }
}

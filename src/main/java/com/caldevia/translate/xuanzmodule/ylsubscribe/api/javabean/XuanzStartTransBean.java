/*
 * Holds a response made of an integer code, a message and a Data payload with a flownumber string
 * and a maxQueryCount. Callers check noSuccessful first and then read getData, which never returns
 * null, so a missing payload still yields usable defaults.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

public class XuanzStartTransBean {

    private int code;
    private String msg;
    private Data data;


    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        // When no payload was set, a fresh Data is returned but not stored, so it reads
        // maxQueryCount 30 and flownumber null, and any setter called on that returned object does
        // not change this bean.
        return data==null?new Data():data;
    }

    public boolean noSuccessful() {
        // Any code other than 200 counts as failure; a code never set stays 0, so this returns
        // true.
        return code != 200;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Starts at 30 and keeps that value unless setMaxQueryCount replaces it.
         */
        private int maxQueryCount = 30;
        private String flownumber;

        public String getFlownumber() {
            return flownumber;
        }

        public int getMaxQueryCount() {
            return maxQueryCount;
        }

        public void setFlownumber(String flownumber) {
            this.flownumber = flownumber;
        }

        public void setMaxQueryCount(int maxQueryCount) {
            this.maxQueryCount = maxQueryCount;
        }
    }
}

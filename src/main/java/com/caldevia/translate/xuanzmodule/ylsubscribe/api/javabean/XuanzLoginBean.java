/*
 * Maps a login reply as a numeric code and message, with data wrapping one user account of the
 * type XuanzAccountInfoBean declares. The nested DataBean adds a level, so the account sits under
 * data.userAccount. getData and getUserAccount return null until their fields are set, so callers
 * check both before reading the account.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

/**
 * 验证码登录和一键登录的返回
 */
public class XuanzLoginBean {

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
        private XuanzAccountInfoBean.UserAccountBean userAccount;

        public XuanzAccountInfoBean.UserAccountBean getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(XuanzAccountInfoBean.UserAccountBean userAccount) {
            this.userAccount = userAccount;
        }
    }
}

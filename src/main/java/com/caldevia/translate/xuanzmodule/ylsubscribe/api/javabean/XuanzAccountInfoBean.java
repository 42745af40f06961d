/*
 * Gson target for the account-info response: code and msg give the outcome, and data carries the
 * membership flags, the purchased item and the logged-in user. Gson fills the fields by name, so a
 * key missing from the JSON leaves a field at 0, false or null, never an error.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

/**
 * 设备对应账号的会员信息
 */
public class XuanzAccountInfoBean {

    /**
     * A response without a code key leaves 0 here, which is not the success code 200.
     */
    private int code;
    private String msg;
    /**
     * Null when the response carries no data key, so check it before reading the nested beans.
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

    public static class DataBean {
        /**
         * False when the key is missing, which reads the same as no membership.
         */
        private boolean vipFlag;
        private boolean cyclePayment;
        /**
         * May be null; getItem() must be checked before reading unit or expireTime.
         */
        private ItemBean item;
        /**
         * 设备未登录过账号时为 null
         */
        private UserAccountBean userAccount;

        public boolean isVipFlag() {
            return vipFlag;
        }

        public boolean isCyclePayment() {
            return cyclePayment;
        }

        public ItemBean getItem() {
            return item;
        }

        public UserAccountBean getUserAccount() {
            return userAccount;
        }

        public void setVipFlag(boolean vipFlag) {
            this.vipFlag = vipFlag;
        }

        public void setCyclePayment(boolean cyclePayment) {
            this.cyclePayment = cyclePayment;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public void setUserAccount(UserAccountBean userAccount) {
            this.userAccount = userAccount;
        }
    }

    public static class ItemBean {
        /**
         * 2 周，3 年，5 永久，0 无会员
         */
        private int unit;
        /**
         * 到期时间（毫秒），无会员时为 0
         */
        private long expireTime;

        public int getUnit() {
            return unit;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }

    /**
     * Each string is null when its key is absent from the response.
     */
    public static class UserAccountBean {
        private String id;
        private String name;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}

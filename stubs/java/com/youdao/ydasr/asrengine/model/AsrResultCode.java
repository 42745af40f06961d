// Stand-in for the Youdao SDK's recognition result codes.
package com.youdao.ydasr.asrengine.model;

public enum AsrResultCode {
    SUCCESS("0", "成功"),
    END_MSG_MISSING("1", "未收到结束消息，连接已结束"),
    INTERNAL_CONNECT_FAILED("2", "识别服务连接失败");

    public final String code;
    public final String des;

    AsrResultCode(String code, String des) {
        this.code = code;
        this.des = des;
    }

    /** null for a code that is not listed. */
    public static AsrResultCode getEnumByCode(String code) {
        for (AsrResultCode value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}

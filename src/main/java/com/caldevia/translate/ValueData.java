package com.caldevia.translate;

/**
 * Value record holding text, a code, and an expiry time set one day (86,400,000 ms) after
 * creation. toString renders all three fields.
 */
public final class ValueData {
    public String value = null;
    public int code = 0;
    public long expiredAt = System.currentTimeMillis() + 86400000L;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ValueData{value='");
        SpeechUtil.appendThree(builder, this.value, '\'', ", code=");
        return builder.append(this.code).append(", expired=").append(this.expiredAt).append('}').toString();
    }


}

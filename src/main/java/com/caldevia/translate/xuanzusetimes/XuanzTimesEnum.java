/*
 * Fixed daily allowance defaults. Each constant pairs a type key with a seconds figure and a count
 * figure, and zero fills the field that its kind of quota does not use.
 */
package com.caldevia.translate.xuanzusetimes;

/**
 * 每日免费使用额度：文字、拍照按次数计，语音、同传按时长（秒）计。
 * The server's translate config replaces these defaults (TransTimesPrefs).
 */
public enum XuanzTimesEnum {
    /**
     * Text gets 20 uses a day and no seconds allowance.
     */
    TYPE_TEXT("text", 0, 20),
    TYPE_PHOTO("photo", 0, 5),
    /**
     * Voice gets 300 seconds, which is five minutes, and a count of zero.
     */
    TYPE_VOICE("voice", 300, 0),
    TYPE_SIMULTANEOUS("simultaneous", 300, 0);

    private final String translationType;
    private final int dayUseTime;
    private final int dayUseTimes;

    XuanzTimesEnum(String translationType, int dayUseTime, int dayUseTimes) {
        this.translationType = translationType;
        this.dayUseTime = dayUseTime;
        this.dayUseTimes = dayUseTimes;
    }

    public String getTranslationType() {
        return translationType;
    }

    /**
     * 每日可用时长（秒）
     */
    public int getDayUseTime() {
        return dayUseTime;
    }

    /**
     * 每日可用次数
     */
    public int getDayUseTimes() {
        return dayUseTimes;
    }
}

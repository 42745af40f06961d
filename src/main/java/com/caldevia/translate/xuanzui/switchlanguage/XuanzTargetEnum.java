package com.caldevia.translate.xuanzui.switchlanguage;

/**
 * 语言选择目标枚举。
 * <p>
 * 用于区分当前操作是为'来源'（源文本）还是'目标'（译文）语言设置列表。
 * 常用于语言历史记录的存取和界面更新。
 */
public enum XuanzTargetEnum {
    /**
     * 表示来源语言（例如：翻译时的原文语言）。
     */
    FROM,

    /**
     * 表示目标语言（例如：翻译时的译文语言）。
     */
    TO
}

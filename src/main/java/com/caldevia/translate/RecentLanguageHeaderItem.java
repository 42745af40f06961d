package com.caldevia.translate;

/**
 * 语言列表中"最近使用"分组标题的占位项，不带数据。
 */
public final class RecentLanguageHeaderItem {
}

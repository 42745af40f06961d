package com.caldevia.translate;

/**
 * 语言搜索无结果时列表中的占位项，不带数据。
 */
public final class SearchEmptyItem {
}

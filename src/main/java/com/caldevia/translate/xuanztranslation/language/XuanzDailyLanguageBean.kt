/*
 * A plain holder; only expand changes after construction, and it starts collapsed.
 */
package com.caldevia.translate.xuanztranslation.language

/**
 * 每日用语：原句、译文列表，expand 为列表中的展开状态。
 */
class XuanzDailyLanguageBean(val text: String, val translations: List<String>) {
    var expand: Boolean = false
}

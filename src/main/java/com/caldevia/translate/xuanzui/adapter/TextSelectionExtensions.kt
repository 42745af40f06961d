/*
 * TextView extensions for text selection; fixTextSelection relies on enableTextSelection running
 * in the view's posted callback.
 */
package com.caldevia.translate.xuanzui.adapter

import android.widget.TextView

/**
 * 先关闭文本可选，再在下一次消息循环中重新开启，以刷新文本选择状态
 */
fun TextView.fixTextSelection() {
    this.setTextIsSelectable(false)
    this.post { this.enableTextSelection() }
}

/**
 * 开启文本可选
 */
fun TextView.enableTextSelection() {
    this.setTextIsSelectable(true)
}

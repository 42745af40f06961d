package com.caldevia.translate.xuanzmodule.news

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.caldevia.translate.R
import com.caldevia.translate.TaskRunnable2

/**
 * Notice text shown collapsed to COLLAPSED_LINES lines, with a button under it that expands and
 * collapses it. The button is hidden once the laid-out text is seen to fit.
 */
class XuanzExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnExpandListener {
        fun onExpandChanged(expanded: Boolean)
    }

    val contentText = TextView(context)
    val expandButton = TextView(context)
    var expanded = false
    private var listener: OnExpandListener? = null

    init {
        orientation = VERTICAL
        addView(contentText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(expandButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        expandButton.setTextColor(context.getColor(R.color.c_1677ff))
        // A tap flips the state and tells the listener, which marks the notice read.
        expandButton.setOnClickListener {
            expanded = !expanded
            applyExpanded()
            listener?.onExpandChanged(expanded)
        }
        applyExpanded()
    }

    /**
     * Sets the state of a freshly bound row without calling the listener; null counts as collapsed.
     */
    fun setDefaultExpanded(expanded: Boolean?) {
        this.expanded = expanded == true
        applyExpanded()
    }

    /**
     * Read notices use the same grey as read titles, unread ones the same dark text.
     */
    fun setTextColor(hasRead: Boolean) {
        contentText.setTextColor(context.getColor(if (hasRead) R.color.common_font_color else R.color.black_color))
    }

    fun setOnExpandListener(listener: OnExpandListener?) {
        this.listener = listener
    }

    fun setText(text: CharSequence?) {
        contentText.text = text
        // The line count is known only after the next layout pass.
        post(TaskRunnable2(12, this))
    }

    private fun applyExpanded() {
        contentText.maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        contentText.ellipsize = if (expanded) null else TextUtils.TruncateAt.END
        expandButton.text = if (expanded) "收起" else "展开"
    }

    companion object {
        const val COLLAPSED_LINES = 2

        /**
         * Keeps the button while the text is expanded, not laid out yet, or cut off when collapsed.
         */
        @JvmStatic
        fun updateExpandButton(view: XuanzExpandableTextView) {
            val layout = view.contentText.layout
            val cut = layout == null || layout.lineCount == 0 || layout.getEllipsisCount(layout.lineCount - 1) > 0
            view.expandButton.visibility = if (view.expanded || cut) View.VISIBLE else View.GONE
        }
    }
}

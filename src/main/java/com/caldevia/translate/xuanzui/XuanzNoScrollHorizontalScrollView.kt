/*
 * Blocks finger scrolling by refusing every touch event, while scrolling from code still works
 * through the base class.
 */
package com.caldevia.translate.xuanzui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * 横向滚动容器，手指不能拖动，只由代码滚动（如 fullScroll）。
 */
class XuanzNoScrollHorizontalScrollView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attributeSet, defStyleAttr) {

    /**
     * Never intercepts, so touches go on to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * Returning false leaves the touch unconsumed, so no drag or fling starts here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}

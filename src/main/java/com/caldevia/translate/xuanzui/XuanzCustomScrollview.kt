package com.caldevia.translate.xuanzui

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 页面的纵向滚动容器。
 */
class XuanzCustomScrollview @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attributeSet, defStyleAttr)

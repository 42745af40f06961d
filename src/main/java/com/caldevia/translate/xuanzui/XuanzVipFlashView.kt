/*
 * Starts the inherited sweep each time the view is attached; the parent's detach handling stops it
 * again.
 */
package com.caldevia.translate.xuanzui

import android.content.Context
import android.util.AttributeSet

/**
 * 会员入口的扫光容器，显示到窗口上就开始扫光。
 */
class XuanzVipFlashView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : XuanzPayFlashView(context, attributeSet, defStyleAttr) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }
}

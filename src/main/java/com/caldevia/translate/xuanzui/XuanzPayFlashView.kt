/*
 * A FrameLayout that paints a moving white highlight over its children. start() runs a repeating
 * animator whose 0-to-1 value is stored in progress and triggers a redraw. dispatchDraw paints the
 * band after the children, so it lies on top. Detaching cancels the animator.
 */
package com.caldevia.translate.xuanzui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 带扫光效果的容器：start() 之后一条白色光带反复从左扫到右。
 */
open class XuanzPayFlashView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0f
    private var animator: ValueAnimator? = null

    init {
        // Clears the default no-draw flag that a ViewGroup starts with.
        setWillNotDraw(false)
    }

    fun start() {
        // Cancels any earlier animator so repeated calls do not run two sweeps.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Nothing is drawn while the animator is absent or stopped, or while the view has no
        // width.
        if (animator?.isRunning != true || width == 0) return
        // 光带宽度为控件宽度的四分之一，从左侧外面移到右侧外面
        val bandWidth = width / 4f
        // For width 400 the band is 100 wide, and left runs from -100 at progress 0 to 400 at
        // progress 1, so the band enters and leaves fully outside the view.
        val left = -bandWidth + (width + bandWidth) * progress
        // The gradient is rebuilt every frame because its coordinates move with left.
        paint.shader = LinearGradient(
            left, 0f, left + bandWidth, 0f,
            intArrayOf(0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(left, 0f, left + bandWidth, height.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}

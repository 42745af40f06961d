/*
 * Shows a remaining duration as three two-digit blocks joined by colons, built in code rather than
 * from a layout. The init block adds hour, separator, minute, separator and second views in that
 * order, then shows zero. The view stores a caller's CountDownTimer in countDownTimer but never
 * starts, ticks or cancels it. Values reach the display only through setTime.
 */
package com.caldevia.translate.xuanzui

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * 倒计时显示：时、分、秒三个数字块，中间用冒号隔开。计时器由使用方创建并放在 countDownTimer 里。
 */
class XuanzCountDownView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    @JvmField
    var countDownTimer: CountDownTimer? = null

    private val hourView = createDigitView()
    private val minuteView = createDigitView()
    private val secondView = createDigitView()
    private val separators = listOf(createSeparatorView(), createSeparatorView())

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(hourView)
        addView(separators[0])
        addView(minuteView)
        addView(separators[1])
        addView(secondView)
        // Shows 00:00:00 before any time is set.
        setTime(0L)
    }

    /**
     * 数字块的背景图
     */
    fun setBackGround(resId: Int) {
        hourView.setBackgroundResource(resId)
        minuteView.setBackgroundResource(resId)
        secondView.setBackgroundResource(resId)
    }

    /**
     * 冒号的颜色资源
     */
    fun setSeparateColor(colorResId: Int) {
        separators.forEach { it.setTextColor(ContextCompat.getColor(context, colorResId)) }
    }

    /**
     * 显示剩余时间，例如 3725000 毫秒显示为 01:02:05。
     */
    fun setTime(millisUntilFinished: Long) {
        // Negative input is clamped to zero, and integer division drops partial seconds, so 999 ms
        // shows 00:00:00.
        val totalSeconds = millisUntilFinished.coerceAtLeast(0L) / 1000
        // Hours are not wrapped at 24: 90000000 ms is 90000 s and shows 25:00:00.
        hourView.text = String.format(Locale.ROOT, "%02d", totalSeconds / 3600)
        // Minutes are taken modulo 60 after whole hours: 3725 s gives 3725 / 60 = 62, and 62 % 60
        // = 2.
        minuteView.text = String.format(Locale.ROOT, "%02d", totalSeconds / 60 % 60)
        secondView.text = String.format(Locale.ROOT, "%02d", totalSeconds % 60)
    }

    /**
     * Digit blocks use white 12 sp text; their background comes only from setBackGround.
     */
    private fun createDigitView(): TextView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        gravity = Gravity.CENTER
        // Padding is 3 dp converted to pixels and truncated to an int.
        val padding = (3 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    /**
     * Separators keep the default text color until setSeparateColor is called.
     */
    private fun createSeparatorView(): TextView = TextView(context).apply {
        text = ":"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        gravity = Gravity.CENTER
        val padding = (2 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }
}

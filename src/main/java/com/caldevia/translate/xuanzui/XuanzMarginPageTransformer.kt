/*
 * Shifts each page sideways in proportion to its position, leaving the current page at position 0
 * unmoved.
 */
package com.caldevia.translate.xuanzui

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 在相邻页之间留出 marginPx 的间距：每页按它与当前页的距离横向平移。
 */
class XuanzMarginPageTransformer(private val marginPx: Int) : ViewPager.PageTransformer {
    /**
     * With marginPx 20, a page at position -1 moves by -20 px.
     */
    override fun transformPage(page: View, position: Float) {
        page.translationX = marginPx * position
    }
}

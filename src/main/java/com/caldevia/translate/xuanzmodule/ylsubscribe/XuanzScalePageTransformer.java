/*
 * Scales ViewPager pages by how far they sit from the centre. The centred page is drawn at full
 * size, shrinking linearly to 0.9 at one content width away and staying at 0.9 beyond that.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class XuanzScalePageTransformer implements ViewPager.PageTransformer {


    @Override
    public final void transformPage(View page, float position) {
        // The parent must be the ViewPager or the cast fails. offset is the page's left edge minus
        // the scroll and the centring gap, over the content width, so 0 means centred.
        ViewPager viewPager = (ViewPager) page.getParent();
        // ViewPager当前滚动位置
        int start = viewPager.getScrollX();
        //获取ViewPager显示区域宽度
        int total = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        //计算偏移量
        float offset = (page.getLeft() - start - (viewPager.getMeasuredWidth() - page.getWidth()) / 2.0f) / (total);
        //开始缩放
        if (offset < -1) {
            page.setScaleX(0.9f);
            page.setScaleY(0.9f);
        } else if (offset <= 1) {
            // For example, offset 0.5 gives 0.9 + 0.5 × 0.1 = 0.95, and offset ±1 gives 0.9, which
            // meets the outer branches.
            float scale = (float) ((float) 0.9f + (1 - Math.abs(offset)) * (1.0f - 0.9f));
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            page.setScaleY(0.9f);
            page.setScaleX(0.9f);
        }
    }


}

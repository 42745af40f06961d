/*
 * Mutable holder of public drawing settings: a fill color, x and y offsets, a pixel width and
 * height, an optional color array and a render callback, with count and index starting at zero.
 */
package com.caldevia.translate;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

public final class PaintParams {
    @ColorInt
    public int fillColor;
    public int offsetY;
    public int count = 0;
    public boolean fixed;
    public RenderCallback callback;
    public int offsetX;
    public int heightPx;
    @ColorInt
    public int[] colors = null;
    public int index = 0;
    public int widthPx;

    public final ArrayList items = new ArrayList();
}

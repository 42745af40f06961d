/*
 * Builds a styled string piece by piece. Each append first flushes the text held from the previous
 * append into the builder with the style fields that are currently set, then resets those fields
 * and holds the new text. create flushes the last piece and puts the result into the TextView when
 * one is given. Style setters must therefore run after the append they target and before the next
 * append or create.
 */
package com.caldevia.translate.xuanzutils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 富文本拼接：先设置样式字段，样式作用于上一次 append 的文字，append 下一段或 create 时生效。
 */
public final class XuanzSpanUtils {
    /**
     * Marker for "no color chosen"; a color equal to this value is also treated as unset.
     */
    private static final int COLOR_DEFAULT = 0xFEFFFFFF;

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Pending text not yet in the builder; an empty value means there is nothing to flush.
     */
    private CharSequence text = "";

    public int foregroundColor = COLOR_DEFAULT;
    public ClickableSpan clickSpan;
    public boolean isBold;
    public int fontSize = -1;
    public boolean fontSizeIsDp;

    public XuanzSpanUtils(TextView textView) {
        this.textView = textView;
    }

    /**
     * For example, append("a"), set isBold, append("b"), then create() makes "a" bold and "b"
     * plain.
     */
    public XuanzSpanUtils append(CharSequence text) {
        applyLast();
        this.text = text;
        return this;
    }

    /**
     * 点击文字需要 LinkMovementMethod
     */
    public void setMovementMethodIfNeeded() {
        if (textView != null && !(textView.getMovementMethod() instanceof LinkMovementMethod)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void prepareClickSpan() {
        setMovementMethodIfNeeded();
    }

    /**
     * 上一段文字可点击，显示为 color，点击交给 listener
     */
    public XuanzSpanUtils setClickSpan(final int color, final boolean underline, final View.OnClickListener listener) {
        // Clickable spans react to taps only when the TextView uses LinkMovementMethod.
        setMovementMethodIfNeeded();
        // Color and underline are applied in updateDrawState, so they set how this span's text is
        // drawn.
        clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(underline);
            }
        };
        return this;
    }

    /**
     * 上一段文字着色；有 listener 时同时可点击
     */
    public XuanzSpanUtils setColorSpan(int color, boolean underline, View.OnClickListener listener) {
        // With a listener, the color comes only from the click span, and foregroundColor stays
        // unchanged.
        if (listener != null) {
            return setClickSpan(color, underline, listener);
        }
        foregroundColor = color;
        return this;
    }

    public SpannableStringBuilder create() {
        // Calling create again returns the same builder and adds nothing unless append ran in
        // between.
        applyLast();
        if (textView != null) {
            textView.setText(builder);
        }
        return builder;
    }

    private void applyLast() {
        // Empty pending text adds nothing, but the style fields are still reset below.
        if (text.length() > 0) {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // Exclusive on both ends, so text inserted later at either boundary does not take the
            // style.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (foregroundColor != COLOR_DEFAULT) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            // -1 means no size was chosen; fontSizeIsDp selects dp instead of pixels.
            if (fontSize != -1) {
                builder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flag);
            }
            if (isBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flag);
            }
        }
        // Reset after every flush so one piece's style never carries over to the next.
        text = "";
        foregroundColor = COLOR_DEFAULT;
        clickSpan = null;
        isBold = false;
        fontSize = -1;
        fontSizeIsDp = false;
    }
}

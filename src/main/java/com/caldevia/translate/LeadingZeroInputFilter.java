/*
 * Rejects any edit to a phone-number field that would leave the text starting with '0', by
 * rebuilding the text the edit would produce and checking its first character.
 */
package com.caldevia.translate;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 手机号输入过滤器：
 * - 禁止首位为0
 */
public final class LeadingZeroInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // 1. 模拟输入后的完整文本
        StringBuilder sb = new StringBuilder(dest);
        sb.replace(dstart, dend, source.toString());
        String afterInput = sb.toString();

        // 2. 空字符串不处理
        if (afterInput.isEmpty()) {
            return null;
        }

        // 3. 禁止首位为 0
        if (afterInput.charAt(0) == '0') {
            // Example: with dest "12", typing "0" at position 0 gives "012" and is dropped; typing
            // "3" at the end gives "123", and null keeps it as typed.
            return ""; // 直接拦截
        }

        // 4. 放行
        return null;
    }
}

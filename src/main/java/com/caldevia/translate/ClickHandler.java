/*
 * Dismisses the target dialog on every click; onClick does not read type, so every value behaves
 * the same.
 */
package com.caldevia.translate;

import android.app.Dialog;
import android.view.View;

/**
 * 弹窗按钮的点击处理：0 关闭弹窗。
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickHandler(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // 0：关闭弹窗
        ((Dialog) target).dismiss();
    }
}

/*
 * Base dialog that defaults to the common_dialog style. initWindow must be called by the subclass
 * to make the window transparent, centered and 85% of the screen width.
 */
package com.caldevia.translate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 弹窗基类：透明背景，居中，宽度为屏幕的 85%。
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        // A theme id of 0 selects R.style.common_dialog.
        super(context, themeResId == 0 ? R.style.common_dialog : themeResId);
    }

    public void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background leaves only the content layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080 px wide screen gives 918 px.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}

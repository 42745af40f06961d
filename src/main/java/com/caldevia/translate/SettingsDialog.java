/*
 * Adds nothing to BaseDialog; its constructor only passes the context on.
 */
package com.caldevia.translate;

import android.content.Context;

/**
 * 设置页弹窗（MultiClickListener 4 关闭它）。
 */
public final class SettingsDialog extends BaseDialog {

    public SettingsDialog(Context context) {
        super(context);
    }
}

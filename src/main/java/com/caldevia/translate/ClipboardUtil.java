/*
 * Static helpers that hand text either to the system clipboard or to a share chooser.
 */
package com.caldevia.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 复制和分享文本
 */
public final class ClipboardUtil {

    /**
     * 复制到剪贴板并提示；空文本不复制
     */
    public static void copyText(Context context, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is a fixed string; only the text is the payload.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("translate_result_label", text));
        Toast.makeText(context, R.string.xuanz_copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    /**
     * 用系统分享发送文本
     */
    public static void shareText(Context context, String text) {
        // Unlike copyText, this method does not check for null or empty text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title makes the chooser use its default title.
        Intent chooser = Intent.createChooser(intent, null);
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}

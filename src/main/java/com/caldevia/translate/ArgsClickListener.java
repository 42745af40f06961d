/*
 * One listener class for clicks that need an extra argument. The type selects the case, and target
 * and arg are cast to the classes that case expects, so a mismatch fails on click with
 * ClassCastException. Type 3 opens a preview of a saved document record; the other cases build a
 * new language picker, set its tab titles and show it.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentActivity;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentResultPreviewActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzDocumentDbBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzHomeSwitchLanguageWidget;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageDialogFragment;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;

/**
 * 带参数的点击监听：3 打开文档翻译记录的预览，5 首页语言控件选源语言，其他 语言控件选目标语言。
 */
public final class ArgsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object arg;

    public ArgsClickListener(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 3: {
                XuanzDocumentActivity activity = (XuanzDocumentActivity) target;
                XuanzDocumentDbBean item = (XuanzDocumentDbBean) arg;
                // The extras carry the record's source and target file addresses, file name and
                // export value; the preview screen looks them up by these keys.
                Intent intent = new Intent(activity, XuanzDocumentResultPreviewActivity.class);
                intent.putExtra("sourceUrl", item.getSrcFileUrl());
                intent.putExtra("targetUrl", item.getTargetFileUrl());
                intent.putExtra("filename", item.getFileName());
                intent.putExtra("exportUrl", item.getExport());
                activity.startActivity(intent);
                return;
            }
            case 5: {
                XuanzHomeSwitchLanguageWidget widget = (XuanzHomeSwitchLanguageWidget) target;
                Context context = (Context) arg;
                // Each click builds a new fragment and stores it on the widget, replacing any
                // earlier one. Apart from the widget field passed last, the call differs from the
                // default case only in its first argument, 0 here and 1 there.
                widget.dialogFragment = XuanzSwitchLanguageDialogFragment.newInstance(0, widget.dialogListener,
                        widget.type, false);
                // The hints are set before show, and fromHint later titles tab 0 while toHint
                // titles the other tab.
                widget.dialogFragment.fromHint = widget.fromBean.getName();
                widget.dialogFragment.toHint = widget.toBean.getName();
                // arg must be a FragmentActivity, because show is called with it.
                widget.dialogFragment.show((FragmentActivity) context);
                return;
            }
            default: {
                XuanzSwitchLanguageWidget widget = (XuanzSwitchLanguageWidget) target;
                Context context = (Context) arg;
                widget.dialogFragment = XuanzSwitchLanguageDialogFragment.newInstance(1, widget.dialogListener,
                        widget.switchEnum, false);
                widget.dialogFragment.fromHint = widget.fromBean.getName();
                widget.dialogFragment.toHint = widget.toBean.getName();
                widget.dialogFragment.show((FragmentActivity) context);
            }
        }
    }
}

/*
 * Switches on a type code to treat target, and sometimes arg, as different classes: a runnable
 * plus its dialog, or the SMS agreement dialog. The two-argument constructor leaves arg null, and
 * only the code-0 branch reads arg.
 */
package com.caldevia.translate;

import android.app.Dialog;
import android.view.View;

import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;

/**
 * 弹窗的点击监听：0 先执行动作再关闭弹窗，1 短信登录协议弹窗的“同意”按钮，其他 协议弹窗里的隐私政策。
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object arg;

    public DialogClickListener(Object target, Object arg, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    public DialogClickListener(Object target, int type) {
        this(target, null, type);
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Runnable action = (Runnable) target;
                Dialog dialog = (Dialog) arg;
                // The action runs before the dismiss, so it still sees the dialog showing; if it
                // throws, the dialog stays open.
                action.run();
                dialog.dismiss();
                return;
            }
            case 1: {
                SmsLoginAgreementDialog dialog = (SmsLoginAgreementDialog) target;
                // Agree only forwards to the dialog's confirm listener and does not dismiss the
                // dialog; nothing happens when no listener is set.
                if (dialog.confirmListener != null) {
                    dialog.confirmListener.onClick(view);
                }
                return;
            }
            default: {
                SmsLoginAgreementDialog dialog = (SmsLoginAgreementDialog) target;
                // Every code other than 0 and 1 opens the privacy policy page, whose URL is built
                // from the server base URL resource.
                XuanzWebViewActivity.start(dialog.getContext(), dialog.getContext().getString(R.string.xuanz_server_base_url) + "translate/privacy_policy_cn.html",
                        dialog.getContext().getString(R.string.policy));
            }
        }
    }
}

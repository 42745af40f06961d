/*
 * The constructor builds a two-button agreement dialog from the shared message layout. The agree
 * button forwards to whatever onConfirmListener holds at click time, and the cancel button uses a
 * shared multi-purpose listener. A change to canCancelOnClickBack only takes effect once
 * refreshView is called.
 */
package com.caldevia.translate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * 购买前确认会员协议：同意后由 onConfirmListener 勾选协议并发起支付。
 */
public final class ConfirmDialog extends BaseDialog {
    public boolean canCancelOnClickBack = true;
    public View.OnClickListener onConfirmListener;
    public final TextView negativeButton;

    public ConfirmDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message, null);
        ((TextView) view.findViewById(R.id.dialog_message_tv_title)).setText(R.string.xuanz_agreement_content);
        ((TextView) view.findViewById(R.id.dialog_message_tv_message)).setText(R.string.xuanz_confirm_agreement_message);
        TextView positiveButton = view.findViewById(R.id.dialog_message_tv_confirm);
        positiveButton.setText(R.string.agree);
        // The lambda reads onConfirmListener at click time, so the listener can be set after
        // construction; while it is null, agree does nothing and the dialog stays open.
        positiveButton.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onClick(v);
            }
        });
        negativeButton = view.findViewById(R.id.dialog_message_tv_cancel);
        negativeButton.setText(R.string.cancel);
        negativeButton.setOnClickListener(new MultiClickListener(18, this));
        setContentView(view);
        initWindow();
    }

    /**
     * 按 canCancelOnClickBack 决定返回键和取消按钮能否关闭弹窗
     */
    public void refreshView() {
        setCancelable(canCancelOnClickBack);
        // GONE rather than INVISIBLE removes the cancel button from the layout, leaving agree as
        // the only button, while setCancelable(false) blocks the back key.
        negativeButton.setVisibility(canCancelOnClickBack ? View.VISIBLE : View.GONE);
    }
}

/*
 * General message dialog built from the dialog_message layout, with setters for a title, a message
 * and two buttons. The constructor inflates the layout, keeps its four TextViews and sets the
 * content before initWindow, so every later setter changes those views directly. Each setter shows
 * or hides its view depending on whether content was given. The buttons pass taps through wrapper
 * listeners that also receive this dialog.
 */
package com.caldevia.translate;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.caldevia.translate.xuanzutils.XuanzSpanUtils;

/**
 * 通用消息弹窗
 */
public final class MessageDialog extends BaseDialog {
    public TextView titleView;
    public TextView messageView;
    public TextView negativeButton;
    public TextView positiveButton;
    public boolean titleVisible = true;
    // 点击按钮时先关闭弹窗
    public boolean autoDismiss = true;

    public MessageDialog(Context context) {
        super(context, 0);
        // Inflated without a parent; the view is attached only by setContentView below.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_message, null);
        this.titleView = view.findViewById(R.id.dialog_message_tv_title);
        this.messageView = view.findViewById(R.id.dialog_message_tv_message);
        this.positiveButton = view.findViewById(R.id.dialog_message_tv_confirm);
        this.negativeButton = view.findViewById(R.id.dialog_message_tv_cancel);
        this.setContentView(view);
        this.initWindow();
    }

    /**
     * 设置标题
     *
     * @param resId 资源id
     */
    @Override
    public void setTitle(@StringRes int resId) {
        // Resource ids are positive, so 0 or less means no title, and the view is hidden instead
        // of loading a string.
        if (resId > 0) {
            titleView.setText(resId);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题内容
     */
    @Override
    public void setTitle(@Nullable CharSequence title) {
        // Null and empty text both hide the title; for example "" has length 0 and takes the GONE
        // branch.
        if (title == null || title.length() <= 0) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置消息
     *
     * @param message 消息内容
     */
    public void setMessage(String message) {
        // Plain text replaces whatever a span method wrote to the same view.
        messageView.setVisibility(View.VISIBLE);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setText(message);
    }

    /**
     * 设置消息
     */
    public void showMessageHint() {
        messageView.setVisibility(View.VISIBLE);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);

        // Each of the three span methods appends to a XuanzSpanUtils bound to messageView and
        // calls create after the last append.
        XuanzSpanUtils builder = new XuanzSpanUtils(messageView);
        builder.append(getContext().getString(R.string.message_privacy_hint));
        builder.create();
    }

    /**
     * 设置消息
     */
    public void showSpannedTip() {
        messageView.setVisibility(View.VISIBLE);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);

        XuanzSpanUtils builder = new XuanzSpanUtils(messageView);
        builder.append(getContext().getString(R.string.tip_grammar));
        builder.isBold = true;
        // The two newlines leave one blank line between the tip text and the grammar text.
        builder.append("\n");
        builder.append("\n");
        builder.append(getContext().getString(R.string.complex_grammar));
        builder.create();
    }

    /**
     * 设置消息
     */
    public void showWarningMessage() {
        messageView.setVisibility(View.VISIBLE);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);

        XuanzSpanUtils builder = new XuanzSpanUtils(messageView);
        builder.append(getContext().getString(R.string.warning));
        builder.create();
    }

    /**
     * 设置确定按钮
     *
     * @param resId    资源id
     * @param listener 点击监听
     */
    public void setPositiveButton(@StringRes int resId, View.OnClickListener listener) {
        // Same rule as setTitle: an id of 0 or less hides the button, yet the colour and listener
        // below are still set.
        if (resId > 0) {
            positiveButton.setText(resId);
            positiveButton.setVisibility(View.VISIBLE);
        } else {
            positiveButton.setVisibility(View.GONE);
        }
        positiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.buttonColor));
        // The caller's listener is not set directly: it is wrapped together with action 8 and this
        // dialog, and a null listener is wrapped too.
        positiveButton.setOnClickListener(new TargetPayloadClickListener(8,this, listener));
    }

    /**
     * 设置取消按钮
     */
    public void setNegativeButton(@StringRes int resId, View.OnClickListener listener) {
        if (resId > 0) {
            negativeButton.setText(resId);
            negativeButton.setVisibility(View.VISIBLE);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        // The negative button uses the blue colour and TargetArgClickListener, where the positive
        // button uses buttonColor and TargetPayloadClickListener.
        negativeButton.setTextColor(ContextCompat.getColor(getContext(),R.color.blue));
        negativeButton.setOnClickListener(new TargetArgClickListener(8, this, listener));
    }

}

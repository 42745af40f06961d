/*
 * Builds the offer dialog from xuanz_dialog_offer in the constructor and keeps the price text,
 * countdown and buy button as fields for the caller to fill. The buy button goes through
 * MultiClickListener 15, and the close button calls closeListener if it is set, so both listeners
 * can be assigned after construction. countDownTimer is not created here.
 */
package com.caldevia.translate;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldevia.translate.xuanzui.XuanzCountDownView;

/**
 * 挽留优惠弹窗：价格、当天剩余时间的倒计时、购买按钮和关闭按钮；两个按钮的动作由使用方设置。
 */
public final class OfferDialog extends BaseDialog {
    public final TextView priceTextView;
    public final XuanzCountDownView countDownView;
    public final View animatedView;
    public CountDownTimer countDownTimer;
    public View.OnClickListener confirmListener;
    public View.OnClickListener closeListener;

    public OfferDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.xuanz_dialog_offer, null);
        priceTextView = view.findViewById(R.id.offer_price_text);
        countDownView = view.findViewById(R.id.offer_count_down);
        // 数字块与订阅页的倒计时一样：白字红底
        countDownView.setBackGround(R.drawable.shape_r4_c_e84c4df);
        countDownView.setSeparateColor(R.color.c_e84c4d);
        animatedView = view.findViewById(R.id.offer_confirm_button);
        // 购买按钮经 MultiClickListener 15 交给 confirmListener
        animatedView.setOnClickListener(new MultiClickListener(15, this));
        // closeListener is read at click time, so a listener set later is used, and while it is
        // null the click does nothing.
        view.findViewById(R.id.offer_close_button).setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClick(v);
            }
        });
        setContentView(view);
        initWindow();
    }
}

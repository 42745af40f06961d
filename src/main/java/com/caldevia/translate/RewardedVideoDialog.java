/*
 * Dialog offering a rewarded video. It inflates its layout, fills the title from saved ad settings
 * and the description from two styled strings, and forwards clicks to three listener fields. The
 * listeners are read at click time, so they can be assigned after construction, and a null one
 * makes its click do nothing.
 */
package com.caldevia.translate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caldevia.translate.xuanzads.XuanzAdsEnum;
import com.caldevia.translate.xuanzutils.XuanzSpanUtils;

public final class RewardedVideoDialog extends BaseDialog {

    public ImageView closeImage;
    public TextView titleText;
    public TextView descriptionText;
    public TextView actionText;
    public FrameLayout adContainer;
    public View.OnClickListener onOkClickListener;
    public View.OnClickListener onCancelClickListener;
    public View.OnClickListener closeOnClickListener;

    public RewardedVideoDialog(@NonNull Context context) {
        super(context);
        Context dialogContext = getContext();
        View view = LayoutInflater.from(dialogContext).inflate(R.layout.d_rewarded_video, (ViewGroup) null);
        setContentView(view);
        initWindow();

        closeImage = view.findViewById(R.id.close_image);
        titleText = view.findViewById(R.id.title_text);
        descriptionText = view.findViewById(R.id.description_text);
        actionText = view.findViewById(R.id.action_text);
        adContainer = view.findViewById(R.id.ad_container);

        // The title comes from the ads_configuration preferences key, falling back to the
        // rewarded-video enum's button text when that key was never saved.
        titleText.setText(titleText.getContext().getSharedPreferences("ads_configuration", Context.MODE_PRIVATE).getString("ad_rewarded_video_dialog_btn_text", XuanzAdsEnum.AD_REWARDED_VIDEO.getRewardBtnText()));
        // The description is built through the span helper: two appended strings, a color span in
        // share_vip, then create to finish it.
        XuanzSpanUtils xuanzSpanUtils = new XuanzSpanUtils(descriptionText);
        xuanzSpanUtils.append(dialogContext.getString(R.string.ad_rewarded_video_dialog_description1));
        xuanzSpanUtils.append(dialogContext.getString(R.string.ad_rewarded_video_dialog_description2));
        xuanzSpanUtils.setColorSpan(getContext().getColor(R.color.share_vip), false, null);
        xuanzSpanUtils.create();

        actionText.setOnClickListener(v -> {
            if (onOkClickListener != null) {
                onOkClickListener.onClick(v);
            }
        });

        // Tapping the ad container fires the cancel listener, not the OK listener; only the action
        // text fires OK.
        adContainer.setOnClickListener(v -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(v);
            }
        });

        // The close icon has its own listener, separate from cancel, so callers can handle closing
        // and canceling differently.
        closeImage.setOnClickListener(v -> {
            if (closeOnClickListener != null) {
                closeOnClickListener.onClick(v);
            }
        });
    }
}

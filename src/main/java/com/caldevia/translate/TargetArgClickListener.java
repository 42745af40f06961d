/*
 * Dispatches a click by its integer type to one of five handlers. Each handler casts target and
 * arg to the classes its case expects, so a mismatch throws ClassCastException only when the view
 * is clicked. The preview and settings cases read state from the fragment or activity passed as
 * target, and the message dialog case hands the click on to an optional nested listener. Any type
 * other than 2, 5, 6 and 8 falls to the language picker branch.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.caldevia.translate.xuanzads.XuanzAdsEnum;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentResultPreviewActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzDocumentDbBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzHomeSwitchLanguageWidget;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageDialogFragment;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

/**
 * 按类型分发的点击监听：2 打开文档翻译记录的预览，5 设置页看激励视频，6 设置页确认退出登录，
 * 8 消息弹窗的取消按钮，其他 首页语言控件选目标语言。
 */
public final class TargetArgClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    /**
     * The class of arg also depends on type, and in case 8 it may be null.
     */
    public final Object arg;

    public TargetArgClickListener(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 2: {
                XuanzDocumentFragment fragment = (XuanzDocumentFragment) target;
                XuanzDocumentDbBean bean = (XuanzDocumentDbBean) arg;
                // The intent uses the fragment's context field and copies four values of the
                // clicked record under fixed string keys.
                Intent intent = new Intent(fragment.context, XuanzDocumentResultPreviewActivity.class);
                intent.putExtra("sourceUrl", bean.getSrcFileUrl());
                intent.putExtra("targetUrl", bean.getTargetFileUrl());
                intent.putExtra("filename", bean.getFileName());
                intent.putExtra("exportUrl", bean.getExport());
                fragment.startActivity(intent);
                return;
            }
            case 5: {
                XuanzSettingsActivity activity = (XuanzSettingsActivity) target;
                RewardedVideoDialog dialog = (RewardedVideoDialog) arg;
                // The dialog closes first, so it is gone whether the ad shows, the toast appears
                // or canShowRewardAd declines.
                dialog.dismiss();
                // 广告不可用或激励视频未加载好时只提示
                if (activity.baseCheckAdCanShowOrLoad(activity, XuanzAdsEnum.AD_REWARDED_VIDEO)
                        && AdHolder.rewardAd != null && AdHolder.rewardAd.getMediationManager().isReady()) {
                    // When the ad is ready but this check returns false, nothing is shown and no
                    // toast appears.
                    if (activity.canShowRewardAd(activity)) {
                        AdHolder.rewardAd.showRewardVideoAd(activity);
                    }
                } else {
                    XuanzToastUtilKt.showToastShort(activity, R.string.xuanz_reward_ad_unavailable);
                }
                return;
            }
            case 6: {
                XuanzSettingsActivity activity = (XuanzSettingsActivity) target;
                MessageDialog dialog = (MessageDialog) arg;
                dialog.dismiss();
                // 退出登录
                new SettingsActionClickListener(activity, 6).onClick(view);
                return;
            }
            case 8: {
                MessageDialog dialog = (MessageDialog) target;
                View.OnClickListener listener = (View.OnClickListener) arg;
                // With autoDismiss set, the dialog closes before the listener runs. Without a
                // listener, the click can only close the dialog, or it does nothing.
                if (dialog.autoDismiss) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClick(view);
                }
                return;
            }
            default: {
                XuanzHomeSwitchLanguageWidget widget = (XuanzHomeSwitchLanguageWidget) target;
                Context context = (Context) arg;
                // Each click builds a new dialog fragment with mode 1 and the widget's type and
                // stores it on the widget, replacing any earlier one.
                widget.dialogFragment = XuanzSwitchLanguageDialogFragment.newInstance(1, widget.dialogListener,
                        widget.type, false);
                // Both fromBean and toBean must be set, or this line throws. The arg must be a
                // FragmentActivity for show.
                widget.dialogFragment.fromHint = widget.fromBean.getName();
                widget.dialogFragment.toHint = widget.toBean.getName();
                widget.dialogFragment.show((FragmentActivity) context);
            }
        }
    }
}

/*
 * A single click listener reused across many screens. eventType picks a branch, and target and
 * payload are cast to the types that branch expects, so callers must pass matching objects.
 * Branches cover adapter item clicks, snackbar and rationale-dialog actions, dialogs that run an
 * action or copy a contact string, a subscription confirmation, showing a rewarded video,
 * message-dialog buttons, source-language selection, and opening the language picker. Any code not
 * listed, including values above 9, falls to the default branch.
 */
package com.caldevia.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.snackbar.Snackbar;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.caldevia.translate.app.XuanzBaseAdsActivity;
import com.caldevia.translate.xuanzads.XuanzAdsEnum;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzMineFragment;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzFromFragmentAdapter;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageDialogFragment;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

public final class TargetPayloadClickListener implements View.OnClickListener {

    public final int eventType;

    public final Object target;
    public final Object payload;

    public TargetPayloadClickListener(int eventType, Object target, Object payload) {
        this.eventType = eventType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (eventType) {
            case 0: {
                // Cases 0 to 2 are the library's own click handlers: item click, snackbar action,
                // and the rationale dialog's negative button.
                BaseViewHolder holder = (BaseViewHolder) target;
                BaseQuickAdapter adapter = (BaseQuickAdapter) payload;
                // getBindingAdapterPosition returns NO_POSITION when the holder is no longer
                // bound, for example during a layout change. Such clicks are dropped, as are
                // clicks when no item listener is set.
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && adapter.getOnItemClickListener() != null) {
                    // Header rows are subtracted so the listener sees data indices. With one
                    // header, adapter position 3 becomes item 2.
                    adapter.getOnItemClickListener().onItemClick(adapter, view, position - adapter.getHeaderLayoutCount());
                }
                break;
            }
            case 1: {
                ((View.OnClickListener) payload).onClick(view);
                ((Snackbar) target).dismiss();
                break;
            }
            case 2: {
                ((RationaleDialogFragment) target).dismiss();
                ((ChainTask) payload).finish();
                break;
            }
            case 3: {
                Runnable action = (Runnable) target;
                BaseDialog dialog = (MessageDialog) payload;
                // The action runs before the dialog is dismissed, so it executes while the dialog
                // is still showing.
                action.run();
                dialog.dismiss();
                break;
            }
            case 4: {
                XuanzMineFragment fragment = (XuanzMineFragment) target;
                BaseDialog dialog = (MessageDialog) payload;
                Context context = fragment.hostContext;
                // Copies the contact string under the label translate_result_label, confirms with
                // a short toast, then closes the dialog. hostContext supplies both the clipboard
                // service and the toast context.
                String text = fragment.getString(R.string.xuanz_contact_value);
                String tip = fragment.getString(R.string.xuanz_contact_copied);
                ((ClipboardManager) context.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("translate_result_label", text));
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
            }
            case 5: {
                Context activity = (XuanzSettingsActivity) target;
                BaseDialog dialog = (MessageDialog) payload;
                // Same steps as case 4, but with the settings screen's own strings and the
                // activity as context.
                String text = activity.getString(R.string.xuanz_contact_value_settings);
                String tip = activity.getString(R.string.xuanz_contact_copied_settings);
                ((ClipboardManager) activity.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("translate_result_label", text));
                Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
            }
            case 6: {
                YLMultiSubscribeFragment fragment = (YLMultiSubscribeFragment) target;
                BaseDialog dialog = (ConfirmDialog) payload;
                // XOR with true flips agreementChecked. The checkbox is redrawn before the dialog
                // closes, then a loading view is shown and the purchase starts.
                fragment.agreementChecked ^= true;
                fragment.updateAgreementCheckbox();
                dialog.dismiss();
                fragment.loadingView.showLoading();
                fragment.startPurchase();
                break;
            }
            case 7: {
                YLMultiSubscribeFragment fragment = (YLMultiSubscribeFragment) target;
                BaseDialog dialog = (RewardedVideoDialog) payload;
                dialog.dismiss();
                // Nothing happens after the dismissal unless the host activity is an
                // XuanzBaseAdsActivity.
                if (fragment.getActivity() != null && fragment.getActivity() instanceof XuanzBaseAdsActivity) {
                    XuanzBaseAdsActivity activity = (XuanzBaseAdsActivity) fragment.getActivity();
                    // The unavailable toast appears when the ad may not be shown or loaded, and
                    // also when there is no ready cached reward ad.
                    if (!activity.baseCheckAdCanShowOrLoad(fragment.context, XuanzAdsEnum.AD_REWARDED_VIDEO)) {
                        XuanzToastUtilKt.showToastShort(fragment.context, R.string.xuanz_reward_ad_unavailable);
                    } else if (AdHolder.rewardAd != null
                            && AdHolder.rewardAd.getMediationManager().isReady()) {
                        // When canShowRewardAd returns false, the click ends silently with no
                        // toast.
                        if (activity.canShowRewardAd(fragment.getActivity())) {
                            // The listener is attached before showing, so reward callbacks go to
                            // RewardAdListener for this fragment.
                            AdHolder.rewardAd.setRewardAdInteractionListener(new RewardAdListener(fragment));
                            AdHolder.rewardAd.showRewardVideoAd(fragment.getActivity());
                        }
                    } else {
                        XuanzToastUtilKt.showToastShort(fragment.context, R.string.xuanz_reward_ad_unavailable);
                    }
                }
                break;
            }
            case 8: {
                MessageDialog dialog = (MessageDialog) target;
                View.OnClickListener listener = (View.OnClickListener) payload;
                // autoDismiss decides whether the dialog closes before the optional listener runs.
                if (dialog.autoDismiss) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 9: {
                XuanzFromFragmentAdapter adapter = (XuanzFromFragmentAdapter) target;
                XuanzLanguageBean languageBean = (XuanzLanguageBean) payload;
                XuanzSwitchLanguageWidget.SwitchLanguageListener listener = adapter.listener;
                // Without a listener, the chosen source language is ignored.
                if (listener != null) {
                    listener.onFromListener(languageBean);
                }
                break;
            }
            default: {
                XuanzSwitchLanguageWidget widget = (XuanzSwitchLanguageWidget) target;
                // payload must be a FragmentActivity, because it is passed to show with that cast.
                Context context = (Context) payload;
                int i = XuanzSwitchLanguageWidget.DEFAULT_CODE;
                // Clicks that isFastClick flags are ignored, so rapid taps do not open a second
                // picker.
                if (!ClickUtils.isFastClick()) {
                    // Each accepted click creates a new picker that replaces
                    // widget.dialogFragment. It gets the current source and target names as hints
                    // before it is shown.
                    widget.dialogFragment = XuanzSwitchLanguageDialogFragment.newInstance(0, widget.dialogListener,
                            widget.switchEnum, false);
                    widget.dialogFragment.fromHint = widget.fromBean.getName();
                    widget.dialogFragment.toHint = widget.toBean.getName();
                    widget.dialogFragment.show((FragmentActivity) context);
                }
                break;
            }
        }
    }

}

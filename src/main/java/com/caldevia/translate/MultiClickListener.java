/*
 * Routes a click to one of many screens and dialogs: the type code chosen at construction decides
 * how the stored target is cast and which action runs. Actions range from finishing a screen or
 * dismissing a dialog to opening another activity or forwarding the click to a listener nested in
 * the target. Code and target must match, because each case casts target directly; a mismatch
 * fails with ClassCastException when the view is clicked.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.caldevia.translate.xuanzcamera.XuanzCameraActivity;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentActivity;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentHistoryActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzHistoryFragment;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzHomeFragment;
import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzSpeechTranslationActivity;
import com.caldevia.translate.xuanzmodule.news.XuanzNewsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzAboutActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzManageSubsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzSubscribeActivity;
import com.caldevia.translate.xuanzui.XuanzBottomInputDialogFragment;
import com.caldevia.translate.xuanzui.XuanzBottomMenu;
import com.caldevia.translate.xuanzui.adapter.SpeechTranslationAdapter;
import com.caldevia.translate.xuanzui.adapter.SpeechTranslationViewHolder;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageDialogFragment;

/**
 * 按类型分发点击事件的监听器。
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * The object the selected case acts on; the class it must have depends on type.
     */
    public final Object target;
    /**
     * Selects the branch in onClick and is fixed for the listener's lifetime.
     */
    public final int type;

    public MultiClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((XuanzDocumentActivity) target).finish();
                break;

            case 1:
                XuanzDocumentHistoryActivity.handleViewClick((XuanzDocumentHistoryActivity) target, view);
                break;

            case 2:
                XuanzHistoryFragment.onSelectAllClick((XuanzHistoryFragment) target, view);
                break;

            case 3:
                final XuanzHomeFragment xuanzHomeFragment = (XuanzHomeFragment) target;
                // 0 is PackageManager.PERMISSION_GRANTED, so any other result means the camera
                // permission is not held yet; a confirm dialog is shown instead of opening the
                // camera, with a CameraPermissionRequester passed as its action.
                if (ContextCompat.checkSelfPermission(xuanzHomeFragment.context, "android.permission.CAMERA") != 0) {
                    xuanzHomeFragment.showConfirmDialog(
                            xuanzHomeFragment.getString(R.string.xuanz_home_camera_permission_title),
                            xuanzHomeFragment.getString(R.string.xuanz_home_camera_permission_content),
                            new CameraPermissionRequester(xuanzHomeFragment)
                    );
                    return;
                }
                xuanzHomeFragment.startActivity(new Intent(xuanzHomeFragment.context, XuanzCameraActivity.class));
                return;

            case 4:
                ((SettingsDialog) target).dismiss();
                break;

            case 5:
                ((XuanzNewMainActivity) target).switchTab(2);
                return;

            case 6:
                XuanzSpeechTranslationActivity.handleViewClick((XuanzSpeechTranslationActivity) target, view);
                break;

            case 7:
                XuanzNewsActivity.handleViewClick((XuanzNewsActivity) target, view);
                break;

            case 8:
                final XuanzAboutActivity xuanzAboutActivity = (XuanzAboutActivity) target;
                // Counts fast taps: a tap within 1500 ms of lastTapTime increments tapCount, and a
                // slower tap restarts the count at 0 and records the time. The time is reset only
                // by a slow tap or by a trigger, so the window runs from the first tap of a
                // series, not from the previous tap.
                long currentTimeMillis = System.currentTimeMillis();
                boolean isError = false;
                if (currentTimeMillis - xuanzAboutActivity.lastTapTime < 1500L) {
                    xuanzAboutActivity.tapCount++;
                    // Example: a first tap sets tapCount to 0, and five more taps within 1500 ms
                    // of it raise the count to 5. That triggers, clears the count and stamps a new
                    // time.
                    if (xuanzAboutActivity.tapCount >= 5) {
                        xuanzAboutActivity.tapCount = 0;
                        xuanzAboutActivity.lastTapTime = System.currentTimeMillis();
                        isError = true;
                    }
                } else {
                    xuanzAboutActivity.lastTapTime = System.currentTimeMillis();
                    xuanzAboutActivity.tapCount = 0;
                }
                if (isError) {
                    // On a trigger, sets sp_t_v_main to true in the app_configuration preferences
                    // using apply(), which writes in the background, then shows the about tip
                    // toast.
                    final SharedPreferences.Editor edit = xuanzAboutActivity.getSharedPreferences("app_configuration", 0).edit();
                    edit.putBoolean("sp_t_v_main", true);
                    edit.apply();
                    Toast.makeText(xuanzAboutActivity, R.string.xuanz_about_main_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;

            case 9:
                // 跳转
                XuanzManageSubsActivity xuanzManageSubsActivity = (XuanzManageSubsActivity) target;
                // Opens the subscribe screen with the from_manage_subs source, then finishes the
                // manage screen so that it does not stay on the back stack.
                XuanzSubscribeActivity.start(xuanzManageSubsActivity, "from_manage_subs");
                xuanzManageSubsActivity.finish();
                return;


            case 10:
                ((XuanzWebViewActivity) target).onBackPressed();
                return;

            case 11:
                XuanzBottomInputDialogFragment.handleViewClick((XuanzBottomInputDialogFragment) target, view);
                return;

            case 12:
                XuanzBottomMenu.onItemClicked((XuanzBottomMenu) target, view);
                return;

            case 13:
                SpeechTranslationAdapter.onLottieClick((SpeechTranslationViewHolder) target, view);
                return;

            case 14:
                // Cases 14 to 17 and 20 pass the same View to a listener stored on the target. The
                // listener is read at click time, so one set after construction is used; when none
                // is set, the click does nothing.
                View.OnClickListener innerListener = ((ClickListenerHolder) target).listener;
                if (innerListener != null) {
                    innerListener.onClick(view);
                }
                return;

            case 15:
                View.OnClickListener confirmListener = ((OfferDialog) target).confirmListener;
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
                return;

            case 16:
                View.OnClickListener okListener = ((RewardedVideoDialog) target).onOkClickListener;
                if (okListener != null) {
                    okListener.onClick(view);
                }
                return;

            case 17:
                View.OnClickListener cancelListener = ((SmsLoginAgreementDialog) target).cancelListener;
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                return;

            case 18:
                ((ConfirmDialog) target).dismiss();
                return;

            case 19:
                // Here target can be any Context; the web view is started with an empty first
                // argument and the xuanz_item_nh7 string as the second.
                Context context = (Context) target;
                XuanzWebViewActivity.start(context, "", context.getString(R.string.xuanz_item_nh7));
                return;

            case 20:
                View.OnClickListener remoteListener = ((RemoteClickListenerHolder) target).remoteWrapper;
                if (remoteListener != null) {
                    remoteListener.onClick(view);
                }
                return;

            // Any code outside 0 to 20, negative ones included, lands here, and target must then
            // be a XuanzSwitchLanguageDialogFragment.
            default:
                // 关闭语言切换弹窗
                XuanzSwitchLanguageDialogFragment xuanzSwitchLanguageDialogFragment = (XuanzSwitchLanguageDialogFragment) target;
                xuanzSwitchLanguageDialogFragment.dismiss();
                return;
        }
    }
}

/*
 * One click listener class serves many unrelated buttons: the constructor stores a type code and a
 * target object, and onClick switches on the code and casts the target to the class that code
 * expects. A mismatched pair fails with a ClassCastException at click time, not at construction,
 * so each caller must pass the target type that its code needs. Any code without its own branch
 * falls to the default, which casts the target to the language-switch widget.
 */
package com.caldevia.translate;

import android.content.Context;
import android.view.View;

import com.caldevia.translate.xuanzcamera.XuanzMicroSoftCameraPreviewActivity;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzSplashActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzManageSubsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageDialogFragment;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;

/**
 * 按类型分发的点击监听：1 关闭微软拍照预览页，3 主页切到历史页，5 隐私弹窗“取消”退出应用，8 关闭订阅管理页，
 * 9 奖励弹窗关闭后离开订阅页，12 关闭奖励弹窗，14 短信登录协议弹窗里的用户协议，17 关闭语言搜索，其他 交换语言。
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick, and therefore decides what class target must be.
     */
    public final int type;
    public final Object target;

    public ClickActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1:
                ((XuanzMicroSoftCameraPreviewActivity) target).finish();
                return;
            case 3:
                ((XuanzNewMainActivity) target).switchTab(1);
                return;
            case 5: {
                // 同意隐私协议：保存同意，初始化三方 SDK，继续开屏流程
                XuanzSplashActivity splashActivity = (XuanzSplashActivity) target;
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // reads later in this process already see the agreement.
                splashActivity.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).edit().putBoolean("sp_agree_privacy", true).apply();
                XuanzApp.initSdks();
                PhoneAuthManager.instance.init(splashActivity);
                splashActivity.checkAndShowSplash();
                return;
            }
            case 8:
                ((XuanzManageSubsActivity) target).finish();
                return;
            case 9:
                // 已获得免费次数，离开订阅页
                ((RewardAdListener) target).subscribeFragment.closePage();
                return;
            case 12: {
                // The dialog is dismissed before its own listener runs; that listener is optional
                // and is skipped when null.
                RewardedAdDialog dialog = (RewardedAdDialog) target;
                dialog.dismiss();
                if (dialog.clickListener != null) {
                    dialog.clickListener.onClick(view);
                }
                return;
            }
            case 14: {
                SmsLoginAgreementDialog dialog = (SmsLoginAgreementDialog) target;
                // The terms page URL is the server base string resource plus a fixed relative
                // path, and the page title comes from a separate string resource.
                XuanzWebViewActivity.start(dialog.getContext(), dialog.getContext().getString(R.string.xuanz_server_base_url) + "translate/user_terms_cn.html",
                        dialog.getContext().getString(R.string.OneKeyLoginContractNotice));
                return;
            }
            case 17:
                ((XuanzSwitchLanguageDialogFragment) target).resetSearch();
                return;
            default:
                ((XuanzSwitchLanguageWidget) target).swapLanguages();
        }
    }
}

/*
 * One object implements three callback interfaces: a PermissionX forward-to-settings hook, an auth
 * gateway result listener and a TabLayoutMediator tab strategy. The type decides which of these it
 * is registered as, so only the matching method should be called. The target's class must fit that
 * method.
 */
package com.caldevia.translate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageDialogFragment;

import java.util.List;

/**
 * 按类型分发的回调：3 相机权限被永久拒绝时引导去设置，7 一键登录页的页面结果（已登录则关闭登录页），
 * 其他 语言选择弹窗的两个标签标题。
 */
public final class ActivityResultListener implements ForwardToSettingsCallback,
        com.mobile.auth.gatewayauth.ActivityResultListener, TabLayoutMediator.TabConfigurationStrategy {
    public final int type;
    public final Object target;

    public ActivityResultListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // 3
    @Override
    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
        // Uses the application context rather than the target, so type 3 needs no target.
        Context context = XuanzApp.context;
        scope.showForwardToSettingsDialog(deniedList, context.getString(R.string.xuanz_home_camera_permission_content),
                context.getString(R.string.AllGoSet), context.getString(R.string.cancel));
    }

    // 7
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PhoneAuthManager manager = (PhoneAuthManager) target;
        // Any result other than RESULT_OK, or a null authHelper, leaves the login page open.
        if (resultCode == Activity.RESULT_OK && manager.authHelper != null) {
            manager.authHelper.quitLoginPage();
        }
    }

    // 8
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        XuanzSwitchLanguageDialogFragment fragment = (XuanzSwitchLanguageDialogFragment) target;
        // Position 0 is the source-language tab. Every other position gets the target-language
        // hint, so a third tab would repeat it.
        tab.setText(position == 0 ? fragment.fromHint : fragment.toHint);
    }
}

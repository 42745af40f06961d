/*
 * One listener class serves several screens. The type chosen at construction decides how the
 * untyped target is cast and used, so a type paired with a target of the wrong class fails with
 * ClassCastException on click.
 */
package com.caldevia.translate;

import android.app.Activity;
import android.view.View;

import com.caldevia.translate.xuanzmodule.settings.XuanzManageSubsActivity;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzHomeSwitchLanguageWidget;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageDialogFragment;

/**
 * 页面按钮的点击监听：0、1、2、6 关闭页面，7 取消支付宝自动续费，11 首页语言控件交换语言，其他 清空语言搜索框。
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActivityClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
            case 1:
            case 2:
            // These four types share one action, and each needs an Activity as its target.
            case 6:
                ((Activity) target).finish();
                return;
            case 7:
                // 解约请求在后台执行，结果由 TaskRunnable2 14 交回界面
                BackgroundExecutor.execute(new TaskRunnable2(14, (XuanzManageSubsActivity) target));
                return;
            case 11:
                ((XuanzHomeSwitchLanguageWidget) target).swapLanguages();
                return;
            // Every type not listed above lands here, so the target must be the language dialog
            // fragment.
            default:
                // 清空后由 LanguageSearchWatcher 恢复完整列表
                ((XuanzSwitchLanguageDialogFragment) target).binding.searchInput.setText("");
        }
    }
}

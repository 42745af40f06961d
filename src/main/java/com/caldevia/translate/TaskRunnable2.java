/*
 * Runs one of many small jobs chosen by the task type given at construction, casting payload to
 * whatever class that case needs, so type and payload must be passed together correctly. Types 0
 * to 16 each have their own case. Most cases touch views or show dialogs and toasts. Case 14
 * instead makes an API call and hands its outcome to BackgroundExecutor.runOnUiThread.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;

import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.xuanzcamera.XuanzCameraActivity;
import com.caldevia.translate.xuanzcamera.XuanzCameraPreviewActivity;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentHistoryActivity;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentResultPreviewActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzTextActivity;
import com.caldevia.translate.xuanzmodule.main.SimultaneousTranslatedActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity;
import com.caldevia.translate.xuanzmodule.main.test.YLTestActivity;
import com.caldevia.translate.xuanzmodule.news.XuanzExpandableTextView;
import com.caldevia.translate.xuanzmodule.news.XuanzNewsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzManageSubsActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzAlipayUnSignBean;
import com.caldevia.translate.xuanztransengine.simultaneous.XuanzYouDaoSimultaneousTranslate;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

import java.io.File;
import java.io.IOException;

/**
 * 按任务类型分发执行的 {@link java.lang.Runnable}。
 */
public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run; values 0 to 16 have dedicated cases.
     */
    public final int taskType;
    /**
     * The object the chosen case works on; only case 16 checks it for null.
     */
    public final Object payload;

    public TaskRunnable2(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload  = payload;
    }

    @Override
    public final void run() {
        switch (taskType) {

            // 0. 交由 AppCompatDelegate 处理：同步应用语言设置
            case 0:
                // Passes the locale list AppCompatDelegate currently reports straight back to
                // setApplicationLocales.
                AppCompatDelegate.setApplicationLocales(AppCompatDelegate.getApplicationLocales());
                break;

            // 1. Carousel 内部更新
            case 1:
                ((Carousel) payload).refresh();
                break;

            // 2. 拍照回调：隐藏加载并恢复快门按钮可点击
            case 2: {
                XuanzCameraActivity.ImageSavedCallback callback = (XuanzCameraActivity.ImageSavedCallback) payload;
                callback.activity.loadingDialog.hideLoading();  // 隐藏加载动画
                // Re-enables the shutter so that another capture can start.
                callback.activity.shutterButton.setClickable(true);
                break;
            }

            // 3. 进入图片预览页：加载图片并开始翻译
            case 3: {
                XuanzCameraPreviewActivity activity = (XuanzCameraPreviewActivity) payload;
                // Skips both the image load and translation once the activity is finishing or
                // destroyed, so neither is started for a screen that is going away.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // 使用Glide加载图片到预览控件
                    Glide.with(activity.photoView)
                            .load(new File(activity.photoFilePath))  // 加载图片
                            .into(activity.photoView);  // 设置到预览控件
                    // Glide loads asynchronously, so translation starts as soon as the load is
                    // queued, without waiting for the picture to appear.
                    activity.translateImage(activity.fromLanguageName, activity.toLanguageName,
                            activity.photoFilePath, activity.cacheFilePath);
                }
                break;
            }

            // 4. 通知文档历史列表刷新
            case 4: {
                XuanzDocumentHistoryActivity xuanzDocumentHistoryActivity = (XuanzDocumentHistoryActivity) payload;
                XuanzDocumentHistoryActivity.notifyListChanged(xuanzDocumentHistoryActivity);
                break;
            }

            // 5. 申请存储读写权限
            case 5: {
                XuanzDocumentResultPreviewActivity activity = (XuanzDocumentResultPreviewActivity) payload;
                // Asks for both storage permissions in one request with request code 100; the
                // outcome reaches the activity's onRequestPermissionsResult, where it is matched
                // by that code.
                ActivityCompat.requestPermissions(activity, new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                }, 100);
                break;
            }

            // 6. 隐藏加载并弹出提示
            case 6: {
                FileSavedCallback callback = (FileSavedCallback) payload;
                // This case reports a failed save: it hides the loading view and shows the
                // xuanz_file_save_failed string.
                callback.activity.loadingView.hideLoading();
                final Context context = callback.activity;
                Toast.makeText(context, context.getString(R.string.xuanz_file_save_failed), Toast.LENGTH_SHORT).show();
                break;
            }

            // 7. 隐藏加载动画
            case 7: {
                XuanzTextActivity xuanzTextActivity = (XuanzTextActivity) payload;
                xuanzTextActivity.progressLoading.hideLoading();
                break;
            }

            // 8. 同声传译页面初始化回调
            case 8: {
                SimultaneousTranslatedActivity s0 = (SimultaneousTranslatedActivity) payload;
                SimultaneousTranslatedActivity.InitDataCallback.run(s0);
                break;
            }

            // 9. 检测网络，无网 toast 提示
            case 9: {
                XuanzCameraTranslationActivity s0 = (XuanzCameraTranslationActivity) payload;
                // Only the offline case shows anything; when a network is available, the task does
                // nothing.
                if (!ScreenMetrics.isNetworkAvailable(s0)) {
                    XuanzToastUtilKt.showNetworkErrorToast(s0);
                }
                break;
            }

            // 10. 标记首次启动
            case 10: {
                XuanzNewMainActivity context = (XuanzNewMainActivity) payload;
                SharedPreferences sp_config = context.getSharedPreferences("app_configuration", 0);
                // Writes sp_first_start_main only while it is still false, so later runs skip the
                // write; the reads and the write all use app_configuration with mode 0, which is
                // MODE_PRIVATE.
                if (!sp_config.getBoolean("sp_first_start_main", false)) {
                    final SharedPreferences.Editor edit = context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("sp_first_start_main", true);
                    edit.apply();
                }
                break;
            }

            // 11. 刷新测试条目列表
            case 11: {
                YLTestActivity s0 = (YLTestActivity) payload;
                YLTestActivity.refreshTestItems(s0);
                break;
            }

            // 12. 更新展开按钮显示状态（如“展开/收起”）
            case 12: {
                XuanzExpandableTextView xuanzExpandableTextView = (XuanzExpandableTextView) payload;
                XuanzExpandableTextView.updateExpandButton(xuanzExpandableTextView);
                break;
            }

            // 13. 加载下一页
            case 13: {
                XuanzNewsActivity xuanzNewsActivity = (XuanzNewsActivity) payload;
                XuanzNewsActivity.loadNextPage(xuanzNewsActivity);
                break;
            }

            // 14. 支付宝解约
            case 14: {
                XuanzManageSubsActivity xuanzManageSubsActivity = (XuanzManageSubsActivity) payload;
                try {
                    // Both outcomes are posted back to the UI thread: the response through a
                    // CallbackRunnable of type 15, an IOException through an TypedTask
                    // of type 16. Other exceptions are not caught here.
                    XuanzAlipayUnSignBean xuanzAlipayUnSignBean = XuanzSubsApi.postAlipayUnSign(LocalHistoryStore.getOaid(xuanzManageSubsActivity), LocalHistoryStore.getLoginAccountId(XuanzApp.context));
                    BackgroundExecutor.runOnUiThread(new CallbackRunnable(15, xuanzManageSubsActivity, xuanzAlipayUnSignBean));
                } catch (IOException e) {
                    e.printStackTrace();
                    BackgroundExecutor.runOnUiThread(new TypedTask(16, xuanzManageSubsActivity));
                }
                break;
            }

            // 15. 显示弹窗
            case 15: {
                RewardAdListener handler = (RewardAdListener) payload;
                // Builds the dialog on the subscribe fragment's context and wires its click to a
                // ClickActionListener of type 9 holding the same handler before showing it.
                RewardedAdDialog rewardedAdDialog = new RewardedAdDialog(handler.subscribeFragment.context);
                rewardedAdDialog.clickListener = new ClickActionListener(9, handler);
                rewardedAdDialog.show();
                break;
            }

            // 16. 错误回调
            case 16: {
                MediaCallback mediaCallback = (MediaCallback) payload;
                // A null callback is skipped silently; otherwise it receives the localized
                // xuanz_play_failed message through onError.
                if (mediaCallback != null) {
                    mediaCallback.onError(XuanzApp.context.getString(R.string.xuanz_play_failed));
                }
                break;
            }

            // 17. 删除临时文件
            default: {
                // Reached by type 17 and by every other value not matched above, so payload must
                // then be a XuanzYouDaoSimultaneousTranslate.
                XuanzYouDaoSimultaneousTranslate.deleteTempFiles((XuanzYouDaoSimultaneousTranslate) payload);
                break;
            }
        }
    }
}

/*
 * Dispatches on type to one of several unrelated jobs, casting target to the object that job
 * needs. Type and target must be paired as each case expects, or the cast throws
 * ClassCastException. Cases doing blocking file or network work hand their results on themselves,
 * through runOnUiThread or by posting a follow-up runnable to BackgroundExecutor. The caller
 * therefore chooses the thread this runs on to suit the type it passes.
 */
package com.caldevia.translate;

import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.caldevia.translate.xuanzcamera.XuanzCameraActivity;
import com.caldevia.translate.xuanzcamera.XuanzMicroSoftCameraPreviewActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzManageSubsActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzTranslateConfigBean;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;
import com.caldevia.translate.xuanzutils.network.XuanzImageCompressUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 按类型执行的任务：7 在主线程通知异步结果的监听者，10 拍的照片已交给预览页（关闭加载框），
 * 11 微软拍照预览页导入相册图片后开始识别，13 拍照结果页无网提示，16 解约请求网络异常，
 * 18 拉取远程翻译配置，其他 保存本地的敏感词表。
 */
public final class TypedTask implements Runnable {
    public final int type;
    public final Object target;

    public TypedTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 7: {
                // 有值交给成功监听者，否则把异常交给失败监听者
                ResultTask task = (ResultTask) target;
                com.airbnb.lottie.LottieResult result = task.result;
                // With no result stored, neither listener list is called.
                if (result == null) {
                    return;
                }
                // A non-null value wins. The failure listeners get the exception only when the
                // value is null.
                if (result.getValue() != null) {
                    // Iterating over a copy lets a listener add or remove listeners during
                    // onResult without a ConcurrentModificationException.
                    for (Object listener : new ArrayList<Object>(task.successListeners)) {
                        ((LottieListener) listener).onResult(result.getValue());
                    }
                } else {
                    for (Object listener : new ArrayList<Object>(task.failureListeners)) {
                        ((LottieListener) listener).onResult(result.getException());
                    }
                }
                return;
            }
            case 10:
                ((XuanzCameraActivity.ImageSavedCallback) target).activity.loadingDialog.hideLoading();
                return;
            case 11: {
                // 在后台把相册图片复制成文件并压缩，再回到主线程显示并识别；任何失败都关闭页面
                XuanzMicroSoftCameraPreviewActivity activity = (XuanzMicroSoftCameraPreviewActivity) target;
                // Any exception from creating, copying or compressing, including a bad URI, lands
                // in the catch and closes the page.
                try {
                    File file = FileHelper.createImageFile(activity);
                    XuanzImageCompressUtil.saveInputStreamToFile(activity.getContentResolver().openInputStream(activity.photoUri), file);
                    activity.photoFilePath = XuanzImageCompressUtil.compressImage(file.getAbsolutePath(), activity).getAbsolutePath();
                    // File work stays on the current thread. Only the Glide load and recognition
                    // move to the UI thread, and they are skipped if the page is finishing or
                    // destroyed by then.
                    activity.runOnUiThread(() -> {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            Glide.with(activity.photoView).load(new File(activity.photoFilePath)).into(activity.photoView);
                            activity.translateImage(activity.cacheFilePath);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.finish();
                }
                return;
            }
            case 13: {
                XuanzCameraResultActivity activity = (XuanzCameraResultActivity) target;
                if (!ScreenMetrics.isNetworkAvailable(activity)) {
                    XuanzToastUtilKt.showNetworkErrorToast(activity);
                }
                return;
            }
            case 16:
                XuanzToastUtilKt.showNetworkErrorToast((XuanzManageSubsActivity) target);
                return;
            case 18: {
                // 在后台请求；成功的配置交给 UiActionRunnable 15 写入偏好
                try {
                    XuanzTranslateConfigBean configBean = XuanzSubsApi.getTranslateConfig();
                    // Only a response with code 200 and non-null data is forwarded. Any other code
                    // or null data is dropped silently, and an IOException is only logged.
                    if (configBean.getCode() == 200 && configBean.getData() != null) {
                        BackgroundExecutor.post(new UiActionRunnable(15, (ContextHolder) target, configBean));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            // target must be a String here. Every type value not matched above lands in this
            // branch, so an unknown type overwrites key_sensible with whatever target holds.
            default:
                // 接口不可用时读到的本地敏感词表，供 SensibleWordUtil 使用
                EasyTranslatorPrefs.getInstance().prefs.edit().putString("key_sensible", (String) target).apply();
        }
    }
}

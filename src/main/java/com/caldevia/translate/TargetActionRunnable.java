/*
 * Runs one of many small UI or background actions chosen by an integer code, casting target to the
 * type that code expects. Several cases do file or network I/O and hand their outcome to the main
 * thread through MainThreadPoster, so those cases are meant to run off the main thread. A code
 * with no case, including negatives, treats target as a TextView.
 */
package com.caldevia.translate;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.core.widget.ContentLoadingProgressBar;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.gson.Gson;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.xuanzcamera.XuanzCameraPreviewActivity;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentResultPreviewActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzTextActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzSpeechTranslationActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzSplashActivity;
import com.caldevia.translate.xuanzmodule.main.test.YLTestActivity;
import com.caldevia.translate.xuanzmodule.news.XuanzNewsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzSubscribeActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSignResult;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSubsConfigProductBean;
import com.caldevia.translate.xuanzui.adapter.TextSelectionExtensionsKt;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;
import com.caldevia.translate.xuanzutils.network.XuanzImageCompressUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public final class TargetActionRunnable implements Runnable {
    /**
     * Selects the case in run; a target of the wrong type for that case throws ClassCastException.
     */
    public final int action;
    public final Object target;

    @Override
    public final void run() {
        Object object = this.target;
        switch (this.action) {
            case 0:
                ((OnBackPressedDispatcher) object).onBackPressed();
                return;
            case 1:
                ((ContentLoadingProgressBar) object).show();
                return;
            case 2:
                ((BaseLoadMoreModule) object).loadMoreToLoading();
                return;
            case 3: {
                // Copies the image behind photoUri into a new image file, compresses it and keeps
                // the compressed path. Any failure along the way prints the stack trace and
                // finishes the activity.
                XuanzCameraPreviewActivity activity = (XuanzCameraPreviewActivity) object;
                try {
                    File file = FileHelper.createImageFile(activity);
                    XuanzImageCompressUtil.saveInputStreamToFile(activity.getContentResolver().openInputStream(activity.photoUri), file);
                    activity.photoFilePath = XuanzImageCompressUtil.compressImage(file.getAbsolutePath(), activity).getAbsolutePath();
                    // photoFilePath is set before posting, so the posted runnable can read it.
                    MainThreadPoster.post(new TaskRunnable2(3, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.finish();
                }
                return;
            }
            case 4: {
                XuanzDocumentResultPreviewActivity activity = (XuanzDocumentResultPreviewActivity) object;
                // Downloads exportUrl into the public Downloads directory under the activity's
                // fileName. The request is enqueued, so the call returns at once and
                // DownloadFileCallback receives the response on an OkHttp thread.
                String downloadUrl = activity.exportUrl;
                String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath();
                String fileName = activity.fileName;
                FileSavedCallback listener = new FileSavedCallback(activity);
                Request request = new Request.Builder().url(downloadUrl).build();
                new OkHttpClient().newCall(request).enqueue(new DownloadFileCallback(listener, absolutePath, fileName, activity));
                return;
            }
            case 5:
                ((XuanzCameraResultActivity) object).loadingDialog.hideLoading();
                return;
            case 6: {
                XuanzTextActivity activity = (XuanzTextActivity) object;
                // A toast appears only when no network is available; otherwise nothing happens.
                if (!ScreenMetrics.isNetworkAvailable(activity)) {
                    XuanzToastUtilKt.showNetworkErrorToast(activity);
                }
                return;
            }
            case 7:
                ((XuanzCameraTranslationActivity) object).translate();
                return;
            case 8:
                ((XuanzNewMainActivity) object).backPressCount = 0;
                return;
            case 9:
                XuanzSpeechTranslationActivity.resetFields((XuanzSpeechTranslationActivity) object);
                return;
            case 10:
                ((XuanzSplashActivity) object).exitSplash();
                return;
            case 11:
                YLTestActivity.runDelayedTest((YLTestActivity) object);
                return;
            case 12:
                XuanzNewsActivity.handleMessage((XuanzNewsActivity) object);
                return;
            case 13: {
                XuanzSettingsActivity activity = (XuanzSettingsActivity) object;
                // Skips the view update once the activity is finishing or destroyed.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    activity.loadingView.hideLoading();
                }
                return;
            }
            case 14: {
                XuanzSubscribeActivity activity = (XuanzSubscribeActivity) object;
                try {
                    // A blocking network call; only IOException triggers the fallback below, while
                    // other exceptions leave run.
                    XuanzSubsConfigProductBean subsConfigProduct = XuanzSubsApi.getSubsConfigProduct();
                    // Code 200 posts the product config to the main thread; any other code shows
                    // the server message, but only when it is non-empty.
                    if (subsConfigProduct.getCode() == 200) {
                        MainThreadPoster.post(new TaskRunnable(13, activity, subsConfigProduct));
                    } else {
                        String msg = subsConfigProduct.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            MainThreadPoster.post(new UiActionRunnable(9, activity, msg));
                        }
                    }
                } catch (IOException e) {
                    // fall back to the product config bundled in the assets
                    StringBuilder builder = new StringBuilder();
                    XuanzSubsConfigProductBean bean;
                    AssetManager assets = XuanzApp.context.getAssets();
                    // readLine drops line breaks, which JSON parsing does not need.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("xuanzsubsdata/xuanz_subs_config_product.json")))) {
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            builder.append(line);
                        }
                        bean = new Gson().fromJson(builder.toString(), XuanzSubsConfigProductBean.class);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        // If the asset cannot be read, null is still posted, so the receiving
                        // runnable gets null in that case.
                        bean = null;
                    }
                    MainThreadPoster.post(new CallbackRunnable(17, activity, bean));
                }
                return;
            }
            case 15: {
                // For this code, target is a payment result rather than a view or activity.
                XuanzSignResult signResult = (XuanzSignResult) object;
                int itemUnit = signResult.getData().getItemUnit();
                // The unit checks are separate ifs with distinct values, so at most one event
                // fires; unit 2 logs only for cycle payments, and other units log nothing.
                if (itemUnit == 2 && signResult.getData().isCyclePayment()) {
                    JSONObject properties = new JSONObject();
                    AppLogHolder.instance.onEventV3("pay_success_week", properties);
                }
                if (itemUnit == 3) {
                    JSONObject properties = new JSONObject();
                    AppLogHolder.instance.onEventV3("pay_success_year", properties);
                }
                if (itemUnit == 5) {
                    JSONObject properties = new JSONObject();
                    AppLogHolder.instance.onEventV3("pay_success_forever", properties);
                }
                // Either way, the flag is overwritten to match the latest result. Mode 0 is a
                // private preferences file, and apply writes it asynchronously.
                if (signResult.getData().isCyclePayment()) {
                    SharedPreferences.Editor editor = XuanzApp.context.getSharedPreferences("app_configuration", 0).edit();
                    editor.putBoolean("pay_success_cycle_payment", true);
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor = XuanzApp.context.getSharedPreferences("app_configuration", 0).edit();
                    editor.putBoolean("pay_success_cycle_payment", false);
                    editor.apply();
                }
                return;
            }
            default:
                // Reached by any action code above 15 or below 0.
                TextSelectionExtensionsKt.enableTextSelection((TextView) object);
                return;
        }
    }

    public TargetActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

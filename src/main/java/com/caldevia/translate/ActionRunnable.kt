/*
 * Runs one deferred action chosen by actionType, casting the untyped target, argument and extra
 * fields to the types that action expects. Actions 1 and 3 call a network or translation API and
 * pass the result or error onward by posting another runnable to BackgroundExecutor. Action 0
 * updates the camera preview screen directly, and the remaining actions delegate to static
 * helpers. Each actionType must be paired with values of the matching types, or run fails with
 * ClassCastException.
 */
package com.caldevia.translate

import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.caldevia.translate.xuanzcamera.XuanzCameraPreviewActivity
import com.caldevia.translate.xuanzmodule.homefragment.XuanzMineFragment
import com.caldevia.translate.xuanzmodule.news.XuanzNewsActivity
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzUnReadBean
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean
import com.caldevia.translate.xuanztranslation.text.pojo.XuanzTranslationResultBean
import com.caldevia.translate.xuanztranslation.text.storage.TranslationUtil
import com.caldevia.translate.xuanzui.XuanzBottomInputDialogFragment
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import java.io.File
import java.io.IOException
import java.io.Serializable
import kotlin.jvm.internal.Ref.ObjectRef

class ActionRunnable(val target: Any?, val argument: Serializable?, val extra: Any?, val actionType: Int) : Runnable {
    /**
     * Puts the text into argument and the second parameter into target, so ActionRunnable(text, t,
     * e, 2) stores t as target and text as argument, the order action 2 reads them in.
     */
    constructor(text: String, target: Serializable?, extra: Any?, actionType: Int) :
            this(target, text, extra, actionType)

    override fun run() {
        // Any actionType other than 0 to 3, negative values included, falls through to the
        // keyboard helper.
        when (actionType) {
            0 -> {
                val callback = target as XuanzCameraPreviewActivity.OcrTranslateListener
                val path = argument as String
                val result = extra as OCRTranslateResult?
                val activity = callback.activity
                activity.showOriginal = false
                activity.photoView.setImageURI(Uri.fromFile(File(path)))
                // The photo is set before this check, so it shows in both branches; only a
                // non-null result with at least one region reveals the panel, while zero regions
                // or a null result shows a toast and keeps the panel hidden.
                if (result != null && result.regions.size > 0) {
                    ScreenMetrics.showView(activity.panelLayout)
                    ScreenMetrics.hideView(activity.animatedView)
                    activity.animatedView.clearAnimation()
                } else {
                    Toast.makeText(callback.activity, "翻译失败", Toast.LENGTH_SHORT).show()
                    ScreenMetrics.hideView(activity.panelLayout)
                    ScreenMetrics.hideView(activity.animatedView)
                    activity.animatedView.clearAnimation()
                }
            }
            1 -> {
                val fragment = target as XuanzMineFragment
                val first = argument as String
                val second = extra as String
                val unReadBean: XuanzUnReadBean
                try {
                    // Only IOException is caught, and it is just printed, so nothing is posted
                    // when the request fails.
                    unReadBean = XuanzSubsApi.getNoticeUnreadCount(first, second)
                    BackgroundExecutor.post(CallbackRunnable(10, fragment, unReadBean))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            2 -> {
                XuanzNewsActivity.runReadAllInBackground(argument as String, target as String, extra as XuanzNewsActivity)
            }
            3 -> {
                val srcText = argument as String
                val languageBean = target as XuanzLanguageBean
                val callback = extra as StringCallback?
                try {
                    // Any failure here, including an empty result list or a translation of another
                    // type, lands in the catch and goes out as CallbackRunnable 20 instead of
                    // UiActionRunnable 13.
                    val detectAndTranslateResultBeanList =
                        TranslationUtil.detectLanguageAndTranslate(listOf(srcText), listOf(languageBean.code), null)
                    val translationText = (detectAndTranslateResultBeanList[0].translations[0] as XuanzTranslationResultBean).text
                    BackgroundExecutor.post(UiActionRunnable(13, callback, translationText))
                } catch (e: Exception) {
                    BackgroundExecutor.post(CallbackRunnable(20, callback, e))
                }
            }
            else -> XuanzBottomInputDialogFragment.runFocusAndShowKeyboard(target as XuanzBottomInputDialogFragment, argument as ObjectRef<*>, extra as InputMethodManager)
        }
    }
}

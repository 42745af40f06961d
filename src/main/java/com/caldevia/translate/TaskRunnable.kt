/*
 * Runs one deferred task selected by taskId, casting target and argument to whatever that task
 * expects. Network tasks call XuanzSubsApi and hand their results onward by posting further
 * runnables to BackgroundExecutor, so one-click login runs as task 16 and then task 17, and
 * account loading runs as task 9 and then task 10. Other tasks update views, write flags to the
 * app_configuration preferences or save document translations to the database. Document upload,
 * translation polling and saving span tasks 5, 6 and 7, which share state through
 * XuanzDocumentFragment fields such as fileUri, uploadResult and the language codes. A taskId
 * paired with arguments of the wrong type fails with ClassCastException.
 */
package com.caldevia.translate

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.SystemClock
import android.provider.OpenableColumns
import android.text.TextUtils
import android.widget.Toast
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.umeng.commonsdk.UMConfigure
import com.caldevia.translate.app.XuanzApp
import com.caldevia.translate.xuanzcamera.XuanzMicroSoftCameraPreviewActivity
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentActivity
import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment
import com.caldevia.translate.xuanzmodule.homefragment.XuanzHistoryFragment
import com.caldevia.translate.xuanzmodule.homefragment.XuanzMineFragment
import com.caldevia.translate.xuanzmodule.news.XuanzNewsActivity
import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity
import com.caldevia.translate.xuanzmodule.reporter.XuanzUMReporter
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzSubscribeActivity
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzAccountInfoBean
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzDocumentDbBean
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzLoginBean
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzQueryTransBean
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSubsConfigProductBean
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment
import com.caldevia.translate.xuanzui.XuanzBottomInputDialogFragment
import com.caldevia.translate.xuanzutils.showToastShort
import com.youdao.sdk.ydonlinetranslate.SpeechTranslateHelper
import com.youdao.speechsynthesizer.online.TTSErrorCode
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref.ObjectRef

class TaskRunnable(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        // Any taskId outside 0 to 21 runs the keyboard setup helper of the bottom input dialog.
        when (taskId) {
            // 0-2 are library callbacks: re-apply the camera control's capture options and then
            // complete, deliver a loaded font, re-check whether the list fills the page.
            0 -> (target as Camera2CameraControl).let { control ->
                control.setCaptureRequestOptions(control.captureRequestOptions)
                    .addListener({ (argument as CallbackToFutureAdapter.Completer<Void>).set(null) }, Runnable::run)
            }
            1 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            2 -> (target as BaseLoadMoreModule).checkDisableLoadMoreIfNotFullPage()
            3 -> {
                // Fills the result screen of the second camera flow: Glide loads the photo from
                // the file path, and the lines of the first read result alone decide whether the
                // panel is shown.
                val activity = target as XuanzMicroSoftCameraPreviewActivity
                val path = argument as String
                activity.showOriginal = false
                Glide.with(activity.photoView).load(File(path)).into(activity.photoView)
                // The recognition result must already be stored on the activity; a null
                // analyzeResult or an empty readResults list throws here.
                val readResult = activity.recognitionResult.data.analyzeResult!!.readResults[0]
                if (readResult.lines.size > 0) {
                    ScreenMetrics.showView(activity.panelLayout)
                    ScreenMetrics.hideView(activity.animatedView)
                    activity.animatedView.clearAnimation()
                } else {
                    // With zero lines a toast is shown and the panel stays hidden; the loading
                    // animation is hidden and stopped in both branches.
                    Toast.makeText(activity, R.string.err_for_no_text_on_image, Toast.LENGTH_SHORT).show()
                    ScreenMetrics.hideView(activity.panelLayout)
                    ScreenMetrics.hideView(activity.animatedView)
                    activity.animatedView.clearAnimation()
                }
            }
            4 -> {
                val activity = target as XuanzDocumentActivity
                val queryTransBean = argument as XuanzQueryTransBean
                val databaseHelper = activity.dbHelper
                // The record's time is taken when this task runs, not when the translation was
                // started.
                val startTime = System.currentTimeMillis()
                val srcLanguageCode = activity.srcLanguageCode
                val targetLanguageCode = activity.targetLanguageCode
                val fileName = activity.fileName
                val filePath = activity.filePath
                val originalUrl = queryTransBean.data.sourceHtmlUrl
                val translatedUrl = queryTransBean.data.targetHtmlUrl
                // PDF and every other file type are stored as 0, DOC as 1 and DOCX as 2.
                val docTypeCode = when (activity.fileType) {
                    XuanzDocumentFragment.FileTypeEnum.DOC -> 1
                    XuanzDocumentFragment.FileTypeEnum.DOCX -> 2
                    else -> 0
                }
                val downloadUrl = queryTransBean.data.exportUrl

                val documentTranslation = XuanzDocumentDbBean(
                    startTime, srcLanguageCode, "", targetLanguageCode, "",
                    fileName, filePath, originalUrl, translatedUrl, docTypeCode, downloadUrl
                )

                databaseHelper.insertTranslation(documentTranslation)
            }
            5 -> {
                val fragment = target as XuanzDocumentFragment
                val intent = argument as Intent
                fragment.fileUri = intent.data
                val mimeType = fragment.context.contentResolver.getType(fragment.fileUri)
                // fileType is set only for the three supported MIME types; for any other type,
                // including a null one, the previous value stays and DocumentFragmentTask 1 is
                // posted instead.
                if (mimeType == "application/pdf") {
                    fragment.fileType = XuanzDocumentFragment.FileTypeEnum.PDF
                } else if (mimeType == "application/msword") {
                    fragment.fileType = XuanzDocumentFragment.FileTypeEnum.DOC
                } else if (mimeType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document") {
                    fragment.fileType = XuanzDocumentFragment.FileTypeEnum.DOCX
                }
                if (mimeType != "application/pdf" && mimeType != "application/msword"
                    && mimeType != "application/vnd.openxmlformats-officedocument.wordprocessingml.document") {
                    BackgroundExecutor.post(DocumentFragmentTask(fragment, 1))  // 非PDF或DOC/DOCX文件
                } else {
                    val cursor = fragment.context.contentResolver.query(fragment.fileUri, null, null, null, null)
                    // Size and display name come from the first row of the provider's query, and
                    // filePath prefixes the name with the current millisecond count, so at time
                    // 123 a file named a.pdf gets filePath 123a.pdf.
                    val sizeIndex = cursor!!.getColumnIndex(OpenableColumns.SIZE)
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    fragment.fileSize = cursor.getLong(sizeIndex)
                    fragment.fileName = cursor.getString(nameIndex)
                    fragment.filePath = System.currentTimeMillis().toString() + fragment.fileName
                    cursor.close()
                    // 10485760 bytes is 10 × 1024 × 1024, so a 12,000,000-byte file is rejected
                    // here without being copied, while a file of exactly 10485760 bytes goes on.
                    if (fragment.fileSize > 10485760L) {
                        BackgroundExecutor.post(DocumentUploadResultTask(fragment, 1))  // 文件大于10M
                    } else {
                        // DocumentFragmentTask 2 is posted before the copy starts, and the copy
                        // and upload then continue on this thread.
                        BackgroundExecutor.post(DocumentFragmentTask(fragment, 2))
                        try {
                            val cacheDir = fragment.context.cacheDir
                            // File(name).name keeps only the last path segment, so a display name
                            // a/b.pdf becomes b.pdf in the cache directory; the canonical parent
                            // check rejects names such as . or .., which resolve to a directory
                            // other than a child of the cache, and sends the flow to the
                            // IOException branch.
                            val tempFile = File(cacheDir, File(fragment.fileName).name)
                            if (tempFile.canonicalFile.parentFile != cacheDir.canonicalFile) {
                                throw IOException("Invalid file name")
                            }
                            val inputStream = fragment.context.contentResolver.openInputStream(fragment.fileUri)
                            val outputStream = FileOutputStream(tempFile)
                            // Copies the stream in 1024-byte chunks until read returns -1.
                            val buffer = ByteArray(1024)
                            var read: Int = inputStream!!.read(buffer)
                            while (read != -1) {
                                outputStream.write(buffer, 0, read)
                                read = inputStream.read(buffer)
                            }
                            inputStream.close()
                            outputStream.close()
                            // From here on, fileUri points at the cached copy rather than at the
                            // picked content URI.
                            fragment.fileUri = Uri.fromFile(tempFile)
                            fragment.uploadResult = XuanzSubsApi.uploadFile(tempFile)
                            // uploadResult stays on the fragment because task 6 reads its
                            // fileDigest and filename; a failed upload posts
                            // DocumentUploadResultTask 0, and a successful one posts
                            // DocumentFragmentTask 0.
                            if (fragment.uploadResult!!.noSuccessful()) {
                                BackgroundExecutor.post(DocumentUploadResultTask(fragment, 0))  // 文件上传服务异常
                            } else {
                                BackgroundExecutor.post(DocumentFragmentTask(fragment, 0))  // 文件上传成功
                            }
                        } catch (e: IOException) {
                            // An IOException from the name check, the copy or the upload ends in
                            // DocumentFragmentStateTask 1.
                            BackgroundExecutor.post(DocumentFragmentStateTask(fragment, 1)) // doc上传失败
                        }
                    }
                }
            }
            6 -> {
                val fragment = target as XuanzDocumentFragment
                val param = argument as String
                try {
                    // Needs task 5 to have stored an uploadResult; a null one throws before any
                    // request is made.
                    val startTransBean = XuanzSubsApi.startTrans(fragment.uploadResult!!.data.fileDigest,
                        fragment.uploadResult!!.data.filename, fragment.srcLangCode, fragment.targetLangCode, param)
                    if (startTransBean!!.noSuccessful()) {
                        // A failed start reports the server message through CallbackRunnable 9
                        // when there is one, and otherwise posts the generic failure state
                        // DocumentFragmentStateTask 0.
                        val msg = startTransBean.msg
                        if (TextUtils.isEmpty(msg)) {
                            BackgroundExecutor.post(DocumentFragmentStateTask(fragment, 0))
                        } else {
                            BackgroundExecutor.post(CallbackRunnable(9, fragment, msg))
                        }
                    } else {
                        val maxQueryCount = startTransBean.data.maxQueryCount
                        var queryTransBean: XuanzQueryTransBean? = null
                        // Poll the translation state every 5 seconds until it succeeds or the query limit is reached
                        for (i in 0 until maxQueryCount) {
                            if (fragment.translationCancelled) {
                                return
                            }
                            queryTransBean = XuanzSubsApi.queryTrans(startTransBean.data.flownumber)
                            // A failed query becomes an IOException, so it reaches the same
                            // failure state as a failed start.
                            if (queryTransBean.noSuccessful()) {
                                val errMsg = fragment.getString(R.string.err_for_server)
                                throw IOException(errMsg)
                            } else if (queryTransBean!!.isSuccessful) {
                                break
                            }
                            SystemClock.sleep(5000)
                        }
                        // Reached after success and also when the limit runs out, so
                        // UiActionRunnable 4 receives the last bean even when it is unfinished,
                        // and null when maxQueryCount is 0 or less.
                        BackgroundExecutor.post(UiActionRunnable(4, fragment, queryTransBean))
                    }
                } catch (e: IOException) {
                    BackgroundExecutor.post(DocumentFragmentStateTask(fragment, 0))
                }
            }
            // Builds the same record as task 4 from the fragment's own fields, with the same type
            // codes.
            7 -> {
                val fragment = target as XuanzDocumentFragment
                val queryTransBean = argument as XuanzQueryTransBean
                val databaseHelper = fragment.dbHelper
                val startTime = System.currentTimeMillis()
                val srcLanguageCode = fragment.srcLangCode
                val targetLanguageCode = fragment.targetLangCode
                val fileName = fragment.fileName
                val filePath = fragment.filePath
                val originalUrl = queryTransBean.data.sourceHtmlUrl
                val translatedUrl = queryTransBean.data.targetHtmlUrl
                val docTypeCode = when (fragment.fileType) {
                    XuanzDocumentFragment.FileTypeEnum.DOC -> 1
                    XuanzDocumentFragment.FileTypeEnum.DOCX -> 2
                    else -> 0
                }
                val downloadUrl = queryTransBean.data.exportUrl

                val documentTranslation = XuanzDocumentDbBean(
                    startTime, srcLanguageCode, "", targetLanguageCode, "",
                    fileName, filePath, originalUrl, translatedUrl, docTypeCode, downloadUrl
                )

                databaseHelper.insertTranslation(documentTranslation)
            }
            8 -> XuanzHistoryFragment.applyHistoryList(target as List<Nothing>, argument as XuanzHistoryFragment)
            9 -> {
                val fragment = target as XuanzMineFragment
                val accountId = argument as String
                val bean: XuanzAccountInfoBean
                try {
                    // Only a response with code 200 moves on to task 10; other codes are dropped,
                    // and an IOException is only printed.
                    bean = XuanzSubsApi.getAccountInfo(accountId)
                    if (bean.code == 200) {
                        BackgroundExecutor.post(TaskRunnable(10, fragment, bean))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            10 -> {
                val fragment = target as XuanzMineFragment
                val accountInfo = argument as XuanzAccountInfoBean
                // 是否是会员
                val vipFlag = accountInfo.data.isVipFlag
                // The membership flag is written through the application context and the
                // cycle-payment flag through the fragment's host context, both into
                // app_configuration.
                XuanzApp.context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).edit()
                    .putBoolean("sp_v_main", vipFlag).apply()
                val cyclePayment = accountInfo.data.isCyclePayment
                fragment.hostContext.getSharedPreferences("app_configuration", Context.MODE_PRIVATE)
                    .edit { putBoolean("pay_success_cycle_payment", cyclePayment) }
                // vipRow's visibility is read back from the cycle-payment preference written just
                // above, falling back to false when that key is absent.
                fragment.vipRow.isVisible = fragment.hostContext.getSharedPreferences("app_configuration", Context.MODE_PRIVATE)
                    .getBoolean("pay_success_cycle_payment", false)
                fragment.showGuestView()
                // 账号结果到达后显示昵称区；未登录时其中显示“未登录”
                fragment.loggedInLayout.isVisible = true
                // Unit 5 sets loaded and clears the version text; any other unit shows the expiry
                // date only when expireTime is above 0, so an expireTime of 0 leaves the earlier
                // text in place.
                if (accountInfo.data.item.unit == 5) {
                    fragment.loaded = true
                    fragment.versionText.text = ""
                } else {
                    if (accountInfo.data.item.expireTime > 0) {
                        // expireTime is passed to SimpleDateFormat as a millisecond count and
                        // formatted in the device's default time zone.
                        val expireDateTime =
                            SimpleDateFormat("yyyy-MM-dd").format(accountInfo.data.item.expireTime)
                        fragment.versionText.text =
                            fragment.getString(R.string.vip_expired_time_for_user, expireDateTime)
                    }
                    fragment.loaded = false
                }
                // The account details below are applied only while a login account id is stored;
                // without one, only the terms row is hidden.
                fragment.termsRow.isVisible = !TextUtils.isEmpty(LocalHistoryStore.getLoginAccountId(fragment.hostContext))
                if (!TextUtils.isEmpty(LocalHistoryStore.getLoginAccountId(fragment.hostContext))) {
                    val userAccount = accountInfo.data.userAccount
                    // A response without userAccount shows the phone text instead; an empty name
                    // or avatar leaves the current one unchanged.
                    userAccount?.let {
                        fragment.phoneText.isGone = true
                        // 用户昵称
                        val name = userAccount.name
                        if (!name.isNullOrEmpty()) {
                            fragment.nameText.text = name
                        }
                        // 用户头像
                        val avatar = userAccount.avatar
                        if (!avatar.isNullOrEmpty()) {
                            fragment.loadAvatar(avatar)
                        }
                    } ?: run {
                        fragment.phoneText.isVisible = true
                    }
                }
            }
            11 -> XuanzNewsActivity.handleException(target as XuanzNewsActivity, argument as Exception)
            12 -> {
                val activity = target as XuanzSmsLoginActivity
                val phone = argument as String
                try {
                    // Success forwards the response as CallbackRunnable 13; on failure
                    // DelayedSmsFocusTask 2 is posted first, then the error as CallbackRunnable
                    // 14.
                    val baseResponse = XuanzSubsApi.postCaptchaSend(phone)
                    BackgroundExecutor.post(CallbackRunnable(13, activity, baseResponse))
                } catch (e: IOException) {
                    BackgroundExecutor.post(DelayedSmsFocusTask(activity, 2))
                    BackgroundExecutor.post(CallbackRunnable(14, activity, e))
                }
            }
            13 -> {
                val activity = target as XuanzSubscribeActivity
                val productBean = argument as XuanzSubsConfigProductBean
                activity.showSubscribeFragment(productBean)
            }
            14 -> {
                // Only the membership flag is updated; target is not read.
                val accountInfo = argument as XuanzAccountInfoBean
                val vipFlag = accountInfo.data.isVipFlag
                XuanzApp.context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).edit()
                    .putBoolean("sp_v_main", vipFlag).apply()
            }
            15 -> {
                val manager = target as PushAliasManager
                val context = argument as Context
                // The OAID arrives through OaidListener, built with the manager, the context and
                // 1.
                UMConfigure.getOaid(context, OaidListener(manager, context, 1))
            }
            16 -> {
                val fragment = target as YLMultiSubscribeFragment
                val token = argument as String
                try {
                    val loginBean = XuanzSubsApi.postOneClick(token)
                    // goToLogin is called on both paths, before the login result or the error is
                    // posted onward.
                    fragment.goToLogin()
                    BackgroundExecutor.post(TaskRunnable(17, fragment, loginBean))
                } catch (e: IOException) {
                    fragment.goToLogin()
                    BackgroundExecutor.post(UiActionRunnable(12, fragment, e))
                }
            }
            17 -> {
                val fragment = target as YLMultiSubscribeFragment
                val loginBean = argument as XuanzLoginBean
                // On code 200 the account id is saved under login_account_id before loading is
                // shown and the purchase starts; any other code passes the server message to
                // redirectToLogin.
                if (loginBean.code == 200) {
                    val accountId = loginBean.data.userAccount.id
                    fragment.context.getSharedPreferences(
                        "app_configuration", Context.MODE_PRIVATE
                    ).edit {
                        putString("login_account_id", accountId)
                    }
                    fragment.context.showToastShort(R.string.login_success)
                    XuanzUMReporter.reportLogin("success", "type_one_key", "")
                    fragment.loadingView.showLoading()
                    fragment.startPurchase()
                } else {
                    fragment.redirectToLogin(loginBean.msg)
                }
            }
            18 -> {
                val callback = target as StringCallback?
                val errorCode = argument as SpeechTranslateHelper.TranslateErrorCode
                // A null callback is skipped; otherwise the error code reaches the callback in
                // string form through onSuccess.
                callback?.onSuccess(errorCode.toString())
            }
            19 -> {
                val errorCode = target as TTSErrorCode
                val callback = argument as MediaCallback?
                val errorMsg = if (errorCode == TTSErrorCode.TTS_VOICE_TYPE_ERROR) {
                    R.string.err_for_voice_type_not_support
                } else {
                    R.string.err_for_tts_fail
                }
                callback?.onError(XuanzApp.context.getString(errorMsg))
            }
            20 -> {
                val stream = target as MicAudioStream
                val data = argument as ByteArray
                // Chunks that arrive less than 250 ms after stream.startTime are skipped entirely.
                if (System.currentTimeMillis() - stream.startTime >= 250) {
                    // Halving the byte length drops an odd trailing byte, so a 7-byte chunk gives
                    // 3 samples; in little-endian order the bytes 0x01 0x00 read as the sample 1.
                    val count = data.size / 2
                    val shortArray = ShortArray(count)
                    // to turn bytes to shorts as little endian.
                    ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
                        .get(shortArray)
                    // Reads the samples pairwise; the values are not used. An odd last sample has
                    // no partner and is not read.
                    var index = 0
                    while (index + 1 < count) {
                        val left = shortArray[index]
                        val right = shortArray[index + 1]
                        index += 2
                    }
                }
            }
            21 -> {
                val activity = target as XuanzSmsLoginActivity
                val code = argument as String
                try {
                    // Signs in with the phone number and the SMS code; UiActionRunnable 6 stores the
                    // account id on code 200 and reports any other code.
                    val loginBean = XuanzSubsApi.postCaptchaLogin(activity.binding.phoneInput.text.toString(), code)
                    // DelayedSmsFocusTask 2 is posted on both paths, before the login result or
                    // the error.
                    BackgroundExecutor.post(DelayedSmsFocusTask(activity, 2))
                    BackgroundExecutor.post(UiActionRunnable(6, activity, loginBean))
                } catch (e: IOException) {
                    BackgroundExecutor.post(DelayedSmsFocusTask(activity, 2))
                    BackgroundExecutor.post(CallbackRunnable(14, activity, e))
                }
            }
            else -> XuanzBottomInputDialogFragment.runSetupKeyboard(target as XuanzBottomInputDialogFragment, argument as ObjectRef<*>)
        }
    }
}

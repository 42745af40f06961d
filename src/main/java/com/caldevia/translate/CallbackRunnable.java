/*
 * Dispatches deferred callbacks by caseId, where the number fixes what types owner and payload
 * must be cast to. A mismatched pair fails with ClassCastException. Each branch either updates
 * views, shows toasts and starts activities, or does file, OCR, upload or account work and then
 * hands the outcome on. Outcomes go out as numbered follow-up tasks posted to BackgroundExecutor,
 * or to runOnUiThread. Branches 4, 5 and 19 read files or call XuanzSubsApi and OcrRead directly,
 * while most others touch views, so the thread that runs an instance has to suit its caseId.
 */
package com.caldevia.translate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;

import com.umeng.commonsdk.UMConfigure;
import com.caldevia.translate.xuanzcamera.XuanzCameraActivity;
import com.caldevia.translate.xuanzcamera.XuanzCameraPreviewActivity;
import com.caldevia.translate.xuanzcamera.XuanzMicroSoftCameraPreviewActivity;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentActivity;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentHistoryActivity;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentResultPreviewActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzMineFragment;
import com.caldevia.translate.xuanzmodule.main.XuanzSpeechTranslationActivity;
import com.caldevia.translate.xuanzmodule.news.XuanzNewsActivity;
import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;
import com.caldevia.translate.xuanzmodule.reporter.XuanzUMReporter;
import com.caldevia.translate.xuanzmodule.settings.XuanzManageSubsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzSubscribeActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzAccountInfoBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzAlipayUnSignBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzBaseResponse;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzQueryTransBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSubsConfigProductBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzUnReadBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.YLNewsBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;
import com.caldevia.translate.xuanztranslation.ocr.Ocr;
import com.caldevia.translate.xuanztranslation.ocr.OcrRead;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;
import com.caldevia.translate.xuanzutils.network.XuanzImageCompressUtil;
import com.youdao.sdk.ydonlinetranslate.SpeechTranslateHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Runs one of several deferred callbacks, selected by {@code caseId}, on an owner object with a payload.
 */
public final class CallbackRunnable implements Runnable {
    /**
     * Chooses the branch in run() and so decides how owner and payload are interpreted.
     */
    public final int caseId;
    public final Object owner;
    public final Object payload;

    public CallbackRunnable(int caseId, Object owner, Object payload) {
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Every case returns as soon as its work is done, so no branch falls through into the
        // next.
        switch (this.caseId) {
            // Compresses the saved capture and sends the compressed file's path and file Uri, plus
            // the activity's source and target language codes, to the camera handler in a Bundle.
            // It then posts TypedTask 10.
            case 2: {
                XuanzCameraActivity.ImageSavedCallback callback = (XuanzCameraActivity.ImageSavedCallback)this.owner;
                ImageCapture.OutputFileResults outputFileResults = (ImageCapture.OutputFileResults)this.payload;
                try {
                    Uri uri = outputFileResults.getSavedUri();
                    File file = XuanzImageCompressUtil.compressImage(uri);
                    // Message.obtain takes a message from the platform pool instead of allocating
                    // a new one.
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();

                    bundle.putString("photo_file_path", file.getAbsolutePath());
                    bundle.putParcelable("photo_uri", Uri.fromFile(file));
                    bundle.putString("codeFrom", callback.activity.fromCode);
                    bundle.putString("codeTo", callback.activity.toCode);
                    msg.setData(bundle);
                    Handler handler = callback.activity.cameraHandler;
                    // With no handler the photo message is dropped, but TypedTask 10 is still
                    // posted below.
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                    BackgroundExecutor.post(new TypedTask(10, callback));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    BackgroundExecutor.post(new TaskRunnable2(2, callback));
                    return;
                }
            }
            // Hides the panel and animated view and stops any running animation, then toasts the
            // error code's text after an "error: " prefix.
            case 3: {
                XuanzCameraPreviewActivity.OcrErrorHolder callback = (XuanzCameraPreviewActivity.OcrErrorHolder)this.owner;
                SpeechTranslateHelper.TranslateErrorCode error = (SpeechTranslateHelper.TranslateErrorCode)this.payload;
                XuanzCameraPreviewActivity activity = callback.activity;
                ScreenMetrics.hideView(activity.panelLayout);
                ScreenMetrics.hideView(activity.animatedView);
                activity.animatedView.clearAnimation();
                Toast.makeText(activity, ToolFunctions.newBuilder("error: ").append(error.toString()).toString(), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            // Runs OCR on the saved photo and keeps the result on the activity. A success is
            // written out with spaceCode and the UI is updated through TaskRunnable 3. A failed
            // result is turned into an exception so that one catch handles both kinds of error.
            case 4: {
                XuanzMicroSoftCameraPreviewActivity activity = (XuanzMicroSoftCameraPreviewActivity)this.owner;
                String spaceCode = (String)this.payload;
                try {
                    activity.recognitionResult = OcrRead.ocrRead(Ocr.binaryRequestBody(new FileInputStream(activity.photoFilePath)));
                    // The activity is checked only after OCR returns, because OCR can take long
                    // enough for the user to leave. In that case nothing is written and no UI task
                    // is posted.
                    if (activity.recognitionResult.success) {
                        // succeed
                        if (activity.isDestroyed() || activity.isFinishing()) {
                            return;
                        }

                        InputStream is = new FileInputStream(activity.photoFilePath);
                        OcrResultWriter.write(is, activity.recognitionResult, spaceCode);

                        // update ui
                        activity.runOnUiThread(new TaskRunnable(3, activity, spaceCode));
                    } else {
                        // failed
                        throw new Exception(activity.recognitionResult.error.getMessage());
                    }
                } catch (Exception e) {
                    // Missing photo files, OCR failures and writer errors all reach the UI thread
                    // through UiActionRunnable 2 with the exception.
                    activity.runOnUiThread(new UiActionRunnable(2, activity, e));
                }
                return;
            }
            // Handles a picked document. The Uri's MIME type is mapped to PDF, DOC or DOCX. Size
            // and name are read, the file is copied into the cache directory and then uploaded.
            // Each outcome is reported by a different posted task.
            case 5: {
                XuanzDocumentActivity documentActivity = (XuanzDocumentActivity)this.owner;
                Intent data = (Intent)this.payload;
                // fileUri is stored first because the type lookup and the metadata query both read
                // it.
                documentActivity.fileUri = data.getData();

                // getType may return null. Then no type matches and the unsupported-type path
                // (DocumentStatusTask 1) is taken.
                String mimeType = documentActivity.activity.getContentResolver().getType(documentActivity.fileUri);
                if ("application/pdf".equals(mimeType)) {
                    documentActivity.fileType = XuanzDocumentFragment.FileTypeEnum.PDF;
                } else if ("application/msword".equals(mimeType)) {
                    documentActivity.fileType = XuanzDocumentFragment.FileTypeEnum.DOC;
                } else if ("application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mimeType)) {
                    documentActivity.fileType = XuanzDocumentFragment.FileTypeEnum.DOCX;
                }
                // These are the same three MIME types as above, so fileType has always been set
                // when this block runs.
                if ("application/pdf".equals(mimeType) || "application/msword".equals(mimeType)
                        || "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mimeType)) {
                    // Reads size and display name from the first row of the provider's metadata,
                    // under the standard _size and _display_name columns.
                    Cursor cursor = documentActivity.activity.getContentResolver().query(documentActivity.fileUri, null, null, null, null);
                    int sizeIndex = cursor.getColumnIndex("_size");
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    cursor.moveToFirst();
                    documentActivity.fileSize = cursor.getLong(sizeIndex);
                    documentActivity.fileName = cursor.getString(nameIndex);
                    // Prefixes the name with the current millisecond count, e.g. 1234 and "a.pdf"
                    // give "1234a.pdf".
                    documentActivity.filePath = System.currentTimeMillis() + documentActivity.fileName;
                    cursor.close();
                    // The limit is 10*1024*1024 = 10,485,760 bytes. A file of exactly that size is
                    // accepted, and larger ones post DocumentProgressTask 1.
                    if (documentActivity.fileSize <= 10*1024*1024) {
                        // DocumentProgressTask 2 is posted before the copy and upload start.
                        BackgroundExecutor.post(new DocumentProgressTask(documentActivity, 2));
                        try {
                            File cacheDir = documentActivity.activity.getCacheDir();
                            File f = new File(cacheDir, documentActivity.fileName);
                            // Rejects display names that resolve outside the cache directory. For
                            // example, "../a.pdf" resolves to the parent directory and fails the
                            // prefix test. The added separator stops a sibling directory such as
                            // "cache2" from passing as a prefix match.
                            if (!f.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                                throw new IOException("Invalid file name: " + documentActivity.fileName);
                            }
                            InputStream in = documentActivity.activity.getContentResolver().openInputStream(documentActivity.fileUri);
                            FileOutputStream out = new FileOutputStream(f);
                            // Copies in 1024-byte chunks. read returns -1 only at the end of the
                            // stream.
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = in.read(buffer)) != -1) {
                                out.write(buffer, 0, length);
                            }
                            in.close();
                            out.close();
                            // From here on fileUri points at the local copy, not the picked
                            // document.
                            documentActivity.fileUri = Uri.fromFile(f);

                            // An upload result that is not successful posts DocumentProgressTask
                            // 0. Any other result posts DocumentStatusTask 0.
                            documentActivity.uploadResult = XuanzSubsApi.uploadFile(f);
                            if (documentActivity.uploadResult.noSuccessful()) {
                                BackgroundExecutor.post(new DocumentProgressTask(documentActivity, 0));
                            } else {
                                BackgroundExecutor.post(new DocumentStatusTask(documentActivity, 0));
                            }
                        } catch (IOException e) {
                            // An IOException from the path check or the copy skips the upload and
                            // posts DocumentActivityTask 1.
                            BackgroundExecutor.post(new DocumentActivityTask(documentActivity, 1));
                        }
                    } else {
                        BackgroundExecutor.post(new DocumentProgressTask(documentActivity, 1));
                    }
                } else {
                    BackgroundExecutor.post(new DocumentStatusTask(documentActivity, 1));
                }
                return;
            }
            // Resets status to STATE_INIT and redraws before looking at the result, so success and
            // failure both leave the state view idle.
            case 6: {
                XuanzDocumentActivity documentActivity = (XuanzDocumentActivity)this.owner;
                XuanzQueryTransBean queryTransBean = (XuanzQueryTransBean)this.payload;
                documentActivity.status = XuanzDocumentFragment.StatusEnum.STATE_INIT;

                documentActivity.updateStateView();
                if (queryTransBean.isSuccessful()) {
                    Toast.makeText(documentActivity.activity, documentActivity.getString(R.string.xuanz_document_translate_success), Toast.LENGTH_SHORT).show();
                    // TaskRunnable 4 gets the bean on its own thread and runs alongside the
                    // preview activity being started below.
                    new Thread(new TaskRunnable(4, documentActivity, queryTransBean)).start();
                    Intent intent = new Intent(documentActivity.activity, XuanzDocumentResultPreviewActivity.class);
                    intent.putExtra("sourceUrl", queryTransBean.getData().getSourceHtmlUrl());
                    intent.putExtra("targetUrl", queryTransBean.getData().getTargetHtmlUrl());
                    intent.putExtra("filename", documentActivity.fileName);
                    intent.putExtra("exportUrl", queryTransBean.getData().getExportUrl());
                    documentActivity.startActivity(intent);
                } else {
                    // A failed query only posts DocumentActivityTask 0. No preview is opened.
                    BackgroundExecutor.post(new DocumentActivityTask(documentActivity, 0));
                }
                return;
            }
            // Here owner is the record list and payload the activity, which is the reverse of the
            // other cases.
            case 7:
                XuanzDocumentHistoryActivity.onRecordsLoaded((List)this.owner,
                        (XuanzDocumentHistoryActivity)this.payload);
                return;
            case 8: {
                FileSavedCallback callback = (FileSavedCallback)this.owner;
                File file = (File)this.payload;
                // The loading view is hidden before the long toast shows the file's absolute path
                // through the resource string.
                callback.activity.loadingView.hideLoading();
                Toast.makeText(callback.activity, callback.activity.getString(R.string.xuanz_file_saved_to, file.getAbsolutePath()),
                        Toast.LENGTH_LONG).show();
                return;
            }
            case 9: {
                XuanzDocumentFragment fragment = (XuanzDocumentFragment)this.owner;
                String message = (String)this.payload;
                // Resets the fragment to STATE_INIT and refreshes it before showing the message
                // text as a short toast.
                fragment.state = XuanzDocumentFragment.StatusEnum.STATE_INIT;
                fragment.refreshView();
                XuanzToastUtilKt.showToastShort(fragment.context, message);
                return;
            }
            case 10: {
                XuanzMineFragment fragment = (XuanzMineFragment)this.owner;
                XuanzUnReadBean readBean = (XuanzUnReadBean)this.payload;
                // The badge shows only for a successful reply with a positive count. A null count,
                // 0 or a failed reply hides it with GONE.
                boolean hasMessage = readBean.isSucceed()
                        && readBean.getData() != null
                        && readBean.getData().intValue() > 0;
                fragment.promoImage.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
                return;
            }
            case 11:
                XuanzSpeechTranslationActivity.onTranslationResult((XuanzSpeechTranslationActivity)this.owner,
                        (XuanzSpeechTranslationBean)this.payload);
                return;
            case 12:
                XuanzNewsActivity.onNewsLoaded((XuanzNewsActivity)this.owner, (YLNewsBean)this.payload);
                return;
            case 13: {
                XuanzSmsLoginActivity xuanzSmsLoginActivity = (XuanzSmsLoginActivity)this.owner;
                XuanzBaseResponse baseResponse = (XuanzBaseResponse)this.payload;
                // Both tasks are posted before the code is checked, so they run whatever the
                // outcome.
                BackgroundExecutor.post(new DelayedSmsFocusTask(xuanzSmsLoginActivity, 2));
                BackgroundExecutor.postDelayed(new SmsLoginTask(xuanzSmsLoginActivity, 1), 0L);
                // Only code 200 shows the sent toast and sets isCounting. Any other code shows the
                // server's message and clears the flag.
                if (baseResponse.getCode() == 200) {
                    XuanzToastUtilKt.showToastShort(xuanzSmsLoginActivity, R.string.xuanz_sms_code_sent);
                    xuanzSmsLoginActivity.isCounting = true;
                } else {
                    XuanzToastUtilKt.showToastShort(xuanzSmsLoginActivity, baseResponse.getMsg());
                    xuanzSmsLoginActivity.isCounting = false;
                }
                return;
            }
            case 14: {
                XuanzSmsLoginActivity xuanzSmsLoginActivity = (XuanzSmsLoginActivity)this.owner;
                IOException e = (IOException)this.payload;

                XuanzToastUtilKt.showToastShort(xuanzSmsLoginActivity, R.string.xuanz_sms_code_send_failed);
                // A null exception message is reported as "unknown", so the report always has a
                // reason string.
                XuanzUMReporter.reportLogin("fail", "type_sms", e.getMessage() == null ? "unknown" : e.getMessage());
                return;
            }
            case 15: {
                XuanzManageSubsActivity xuanzManageSubsActivity = (XuanzManageSubsActivity)this.owner;
                XuanzAlipayUnSignBean alipayUnSignBean = (XuanzAlipayUnSignBean)this.payload;
                // Only code 200 counts as cancelled. Other codes toast the server message and
                // leave the activity open.
                if (alipayUnSignBean.getCode() == 200) {
                    Toast.makeText(xuanzManageSubsActivity, R.string.xuanz_subs_cancel_success, Toast.LENGTH_SHORT).show();
                    // 解约成功：清除连续包月标记
                    xuanzManageSubsActivity.getSharedPreferences("app_configuration", 0).edit().putBoolean("pay_success_cycle_payment", false).apply();
                    // setResult has to come before finish() so that RESULT_OK reaches the caller.
                    xuanzManageSubsActivity.setResult(Activity.RESULT_OK);
                    xuanzManageSubsActivity.finish();
                } else {
                    Toast.makeText(xuanzManageSubsActivity, alipayUnSignBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 16: {
                XuanzSettingsActivity xuanzSettingsActivity = (XuanzSettingsActivity)this.owner;
                XuanzUnReadBean readBean = (XuanzUnReadBean)this.payload;

                // Uses the same rule as case 10: the VIP icon is visible only for a successful
                // reply with a count above 0.
                boolean hasMessage = readBean.isSucceed() && readBean.getData() != null && readBean.getData().intValue() > 0;
                xuanzSettingsActivity.vipIcon.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
                return;
            }
            case 17: {
                XuanzSubscribeActivity xuanzSubscribeActivity = (XuanzSubscribeActivity)this.owner;
                XuanzSubsConfigProductBean subsConfigProductBean = (XuanzSubsConfigProductBean)this.payload;

                xuanzSubscribeActivity.showSubscribeFragment(subsConfigProductBean);
                return;
            }
            case 18: {
                PushAliasManager pushAliasManager = (PushAliasManager)this.owner;
                Context context = (Context)this.payload;
                // The identifier is requested asynchronously. OaidListener receives it together
                // with the manager and context.
                UMConfigure.getOaid(context, new OaidListener(pushAliasManager, context, 0));
                return;
            }
            case 19: {
                YLMultiSubscribeFragment multiSubscribeFragment = (YLMultiSubscribeFragment)this.owner;
                String token = (String) this.payload;

                // The account lookup is a blocking call. Code 200 posts SubscribeAccountTask 1
                // with the bean, and any other code posts DelayedFragmentTask 3.
                try {
                    XuanzAccountInfoBean infoBean = XuanzSubsApi.getAccountInfo(token);
                    if(infoBean.getCode() == 200)
                        BackgroundExecutor.post(new SubscribeAccountTask(multiSubscribeFragment, infoBean, 1));
                    else
                        BackgroundExecutor.post(new DelayedFragmentTask(multiSubscribeFragment, 3));
                } catch (IOException e) {
                    // Only IOException is caught here, and it posts FragmentPayTask 2. Other
                    // exceptions leave run().
                    BackgroundExecutor.post(new FragmentPayTask(multiSubscribeFragment, 2));
                }
                return;
            }
            case 20: {
                StringCallback stringCallback = (StringCallback) this.owner;
                Exception exception = (Exception)this.payload;

                if (stringCallback != null) {
                    stringCallback.onSuccess(exception.getMessage());
                }
                return;
            }
            default: {
                // Every caseId outside 2 to 20 lands here. A null owner makes this a no-op.
                ActivityRouter.ApiErrorHandler apiErrorHandler = (ActivityRouter.ApiErrorHandler)this.owner;
                IOException ioException = (IOException)this.payload;
                if (apiErrorHandler != null) {
                    ioException.getMessage();
                }
            }
        }
    }
}

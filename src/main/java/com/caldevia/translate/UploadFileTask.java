/*
 * Starts a server-side translation of the file already uploaded on the document screen, then polls
 * its status until it succeeds, fails, reaches the poll limit or is cancelled. The page's
 * uploadResult must already hold data before this runs. A cancel returns without posting anything,
 * so the page stays as the user left it.
 */
package com.caldevia.translate;

import android.os.SystemClock;

import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzQueryTransBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzStartTransBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzUploadFileResultBean;

import java.io.IOException;

/**
 * 文档页（后台线程）：0 用已上传文件开始翻译，每 5 秒查询一次进度，完成后交给 CallbackRunnable 6
 * 打开预览；用户取消后不再查询，也不打开预览。失败时回到初始状态（DocumentActivityTask 0）。
 */
public final class UploadFileTask implements Runnable {
    public final XuanzDocumentActivity activity;
    public final String deviceId;
    public final int type;

    public UploadFileTask(XuanzDocumentActivity activity, String deviceId, int type) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.type = type;
    }

    @Override
    public final void run() {
        XuanzDocumentActivity activity = this.activity;
        XuanzUploadFileResultBean.Data upload = activity.uploadResult.getData();
        try {
            XuanzStartTransBean startTransBean = XuanzSubsApi.startTrans(upload.getFileDigest(), upload.getFilename(),
                    activity.srcLanguageCode, activity.targetLanguageCode, deviceId);
            if (startTransBean.noSuccessful()) {
                BackgroundExecutor.post(new DocumentActivityTask(activity, 0));
                return;
            }
            XuanzQueryTransBean queryTransBean = null;
            // The server sets the poll limit. Each round that is neither failed nor done sleeps 5
            // s, so a limit of 12 waits up to 60 s. A limit of 0 leaves queryTransBean null and
            // takes the reset path below.
            for (int i = 0; i < startTransBean.getData().getMaxQueryCount(); i++) {
                if (activity.cancelRequested) {
                    return;
                }
                queryTransBean = XuanzSubsApi.queryTrans(startTransBean.getData().getFlownumber());
                if (queryTransBean.noSuccessful()) {
                    // Throwing reuses the IOException catch, so a failed query resets the page the
                    // same way a network error does.
                    throw new IOException(queryTransBean.getMsg());
                } else if (queryTransBean.isSuccessful()) {
                    break;
                }
                SystemClock.sleep(5000);
            }
            // Checked again after the loop, because a cancel during the last sleep would otherwise
            // still lead to the preview being opened.
            if (activity.cancelRequested) {
                return;
            }
            if (queryTransBean == null) {
                BackgroundExecutor.post(new DocumentActivityTask(activity, 0));
                return;
            }
            BackgroundExecutor.post(new CallbackRunnable(6, activity, queryTransBean));
        } catch (IOException e) {
            BackgroundExecutor.post(new DocumentActivityTask(activity, 0));
        }
    }
}

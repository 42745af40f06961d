/*
 * An OkHttp callback that streams a successful response body into a file under dir and reports
 * either the saved file or a failure to the listener. Listener methods run on OkHttp's callback
 * thread, so a listener that touches views must switch threads itself. The stored activity is not
 * used in this class.
 */
package com.caldevia.translate;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载响应写入 dir/fileName，结果交给 FileSavedCallback。
 */
public final class DownloadFileCallback implements Callback {
    public final FileSavedCallback listener;
    public final String dir;
    public final String fileName;
    public final Activity activity;

    public DownloadFileCallback(FileSavedCallback listener, String dir, String fileName, Activity activity) {
        this.listener = listener;
        this.dir = dir;
        this.fileName = fileName;
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        e.printStackTrace();
        // Network errors such as timeouts or cancellation arrive here; the listener gets no detail
        // about the cause.
        listener.onFailed();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        ResponseBody body = response.body();
        // A non-2xx status or a missing body closes the response and fails before any directory is
        // created.
        if (!response.isSuccessful() || body == null) {
            response.close();
            listener.onFailed();
            return;
        }
        File directory = new File(dir);
        // The result of mkdirs is ignored; if the directory cannot be made, opening the output
        // stream throws and the failure path runs.
        directory.mkdirs();
        // Only the last path segment of the name is used, so the file stays in dir.
        File file = new File(directory, new File(fileName).getName());
        // try-with-resources closes both streams even when a write fails, and the finally block
        // closes the response on every path.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // onFailed runs before the finally block closes the response.
            listener.onFailed();
            return;
        } finally {
            response.close();
        }
        // onFileSaved runs only after the streams and the response are closed, so the whole file
        // is on disk when the listener gets it.
        listener.onFileSaved(file);
    }
}

/*
 * Permission callback whose int type decides what target must be: type 5 expects an
 * XuanzCameraActivity and any other type an XuanzHomeFragment, and a mismatched pair throws
 * ClassCastException at the cast. It acts only when every requested permission was granted, so a
 * partial grant is ignored like a denial.
 */
package com.caldevia.translate;

import android.content.Intent;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.permissionx.guolindev.callback.RequestCallback;
import com.caldevia.translate.xuanzcamera.XuanzCameraActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzHomeFragment;

import java.util.List;

/**
 * 相机权限结果：5 拍照页绑定相机，6 首页打开拍照页。没有拿到权限时什么也不做。
 */
public final class PermissionResultCallback implements RequestCallback {
    public final int type;
    public final Object target;

    public PermissionResultCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (!allGranted) {
            return;
        }
        // Only 5 is matched, so 6 and every other value take the default branch.
        switch (type) {
            case 5:
                XuanzCameraActivity cameraActivity = (XuanzCameraActivity) target;
                // The provider arrives asynchronously; UiActionRunnable 1 binds preview and capture.
                ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(cameraActivity);
                // The listener runs on the activity's main executor, so UiActionRunnable 1 runs on
                // the main thread once the future completes.
                future.addListener(new UiActionRunnable(1, cameraActivity, future), ContextCompat.getMainExecutor(cameraActivity));
                return;
            default:
                XuanzHomeFragment homeFragment = (XuanzHomeFragment) target;
                // The fragment's own context field supplies the intent's context.
                homeFragment.startActivity(new Intent(homeFragment.context, XuanzCameraActivity.class));
        }
    }
}

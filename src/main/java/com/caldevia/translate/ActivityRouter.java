/*
 * Picks which camera screen class to open from the translation engine setting stored locally.
 */
package com.caldevia.translate;

import android.content.Context;

import com.caldevia.translate.xuanzcamera.XuanzCameraPreviewActivity;
import com.caldevia.translate.xuanzcamera.XuanzMicroSoftCameraPreviewActivity;
import com.caldevia.translate.xuanztransengine.XuanzTranslateConfigEnum;

/**
 * 按当前翻译引擎选择页面。
 */
public final class ActivityRouter {

    /**
     * 接口请求的回调持有者
     */
    public interface ApiErrorHandler {
    }

    /**
     * 拍照识别页：有道引擎用有道 OCR，其余用微软 OCR。
     */
    public static Class<?> getPhotoActivityClass(Context context) {
        String config = LocalHistoryStore.getTranslateConfig(context);
        // Only YOU_DAO_API selects the first screen; any other value that fromConfig returns falls
        // through to the second.
        if (XuanzTranslateConfigEnum.fromConfig(config) == XuanzTranslateConfigEnum.YOU_DAO_API) {
            return XuanzCameraPreviewActivity.class;
        }
        return XuanzMicroSoftCameraPreviewActivity.class;
    }
}

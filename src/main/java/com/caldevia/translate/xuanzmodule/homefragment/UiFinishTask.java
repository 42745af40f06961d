package com.caldevia.translate.xuanzmodule.homefragment;

/**
 * Moves the callback's activity to the finished layout. It changes views, so it must run on the
 * main thread.
 */
public final class UiFinishTask implements Runnable {

    public final TranslateCallback translateCallback;

    public UiFinishTask(TranslateCallback translateCallback) {
        this.translateCallback = translateCallback;
    }

    @Override
    public final void run() {
        translateCallback.activity.setUiStatus(XuanzTextActivity.UIStatusEnum.TRANSLATE_FINISH);
    }
}

/*
 * Each run replaces the shared player. The old one is stopped and released, a new MediaPlayer is
 * stored under the shared player's lock, and preparation runs asynchronously, so run returns at
 * once.
 */
package com.caldevia.translate;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 播放一段音频文件：开始播放时回调 onPrepared，放完回调 onComplete，出错回调 onError（都在主线程）。
 * 播放器登记在 ReadAloudPlayer，页面可随时停止。
 */
public final class AudioPlayTask implements Runnable {
    public final AudioRequest request;
    public final ResultCallbackHolder holder;

    public AudioPlayTask(AudioRequest request, ResultCallbackHolder holder) {
        this.request = request;
        this.holder = holder;
    }

    @Override
    public final void run() {
        ReadAloudPlayer readAloudPlayer = ReadAloudPlayer.Holder.INSTANCE;
        // 先停掉并释放上一段
        readAloudPlayer.stop();
        readAloudPlayer.release();
        MediaPlayer player = new MediaPlayer();
        synchronized (readAloudPlayer) {
            readAloudPlayer.mediaPlayer = player;
        }
        player.setOnPreparedListener(mp -> {
            mp.start();
            MainThreadPoster.post(new PreparedRunnable(holder));
        });
        player.setOnCompletionListener(mp -> MainThreadPoster.post(new CompleteRunnable(holder)));
        player.setOnErrorListener((mp, what, extra) -> {
            MainThreadPoster.post(new ErrorNotifier(holder.callback));
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            // setDataSource takes a file path, a file:// address or a network address.
            player.setDataSource(request.path);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            // A bad path or wrong player state is reported the same way as a playback error,
            // through the main thread.
            MainThreadPoster.post(new ErrorNotifier(holder.callback));
        }
    }
}

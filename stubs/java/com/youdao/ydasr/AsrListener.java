// Stand-in for the Youdao SDK's recognition callback.
package com.youdao.ydasr;

import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

/**
 * Recognition callbacks: start, volume, results, silence, errors, stop.
 */
public interface AsrListener {
    void onAsrStart();

    void onBluetoothAudioConnected();

    void onBluetoothAudioDisconnected();

    void onAsrVolumeChange(float volume);

    void onAsrNext(AsrResult result, boolean isLast);

    void onAsrReconnecting();

    void onAsrRestart();

    void onAsrError(AsrResultCode error);

    void onAsrStop();

    void onAsrSilentStart();

    void onAsrSilentEnd();
}

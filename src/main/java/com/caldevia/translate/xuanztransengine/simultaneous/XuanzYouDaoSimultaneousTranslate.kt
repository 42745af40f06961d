/*
 * Streams microphone audio into a Youdao speech recognition session and forwards its recognition
 * and translation results to the one registered listener. The init block builds three pieces in
 * order: the AsrListener that maps ASR events to listener callbacks, the AsrManager created with
 * that listener and fixed stream parameters, and a WAV recorder whose frame callback pushes each
 * chunk into the AsrManager. startService starts the recorder and connects the manager.
 * pauseService stops both. releaseService also deletes this instance's two recording files on a
 * background thread.
 */
package com.caldevia.translate.xuanztransengine.simultaneous

import android.content.Context
import com.caldevia.translate.app.XuanzApp
import com.caldevia.translate.BackgroundExecutor
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean
import com.youdao.audio.common.AudioChunkWrapper
import com.youdao.audio.common.SilenceMode
import com.youdao.audio.recorder.AudioDefaultWavFileRecorder
import com.youdao.audio.recorder.AudioRecordConfig
import com.youdao.audio.recorder.OnAudioRecordListener
import com.youdao.audio.recorder.SilenceDetectorConfig
import com.youdao.ydasr.ASRParams
import com.youdao.ydasr.AsrListener
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import java.io.File

class XuanzYouDaoSimultaneousTranslate(
    context: Context,
    override val srcLanguage: XuanzLanguageBean,
    override val targetLanguage: XuanzLanguageBean
) : XuanzISimultaneousTranslateProvider {
    private val audioRecordConfig = AudioRecordConfig(6, 16, 16000, 2, 6400)
    /**
     * The file names join the class name and the current time in milliseconds, so each instance
     * writes its own recording and cache files under the external cache directory.
     */
    private val tempFile = File(context.externalCacheDir, XuanzYouDaoSimultaneousTranslate::class.java.name + System.currentTimeMillis() + ".wab")
    private val cacheFile = File(context.externalCacheDir, XuanzYouDaoSimultaneousTranslate::class.java.name + System.currentTimeMillis() + "cache" + ".wab")
    private var listener: XuanzISimultaneousTranslateListener? = null
    private val mAsrListener: AsrListener
    private val asrParams: ASRParams
    private val asrManager: AsrManager
    private val recorder: AudioDefaultWavFileRecorder
    /**
     * Set to true only in startService and to false in pauseService and releaseService. Callers
     * can read it but not change it.
     */
    var isRecording = false
        private set

    override fun addListener(callback: XuanzISimultaneousTranslateListener) {
        listener = callback
    }

    /**
     * The recorder starts first and the manager connects afterwards, and every recorded frame is
     * handed to asrManager through onAudioFrameRecorded.
     */
    override fun startService() {
        isRecording = true
        recorder.start()
        asrManager.addWavHead = true
        // The language pair is set on every start, taken from the codes of the constructor's
        // language beans.
        asrManager.setASRLanguage(srcLanguage.code, targetLanguage.code)
        asrManager.startConnect()
    }

    override fun pauseService() {
        isRecording = false
        recorder.stop()
        asrManager.stop()
    }

    /**
     * Same as pauseService, plus file cleanup, so the instance should not be started again after
     * this call.
     */
    override fun releaseService() {
        isRecording = false
        recorder.stop()
        asrManager.stop()
        // Remove the recording files off the calling thread
        BackgroundExecutor.execute { deleteTempFiles(this) }
    }

    override fun getResult(): Pair<String, String> {
        return "" to ""
    }

    /**
     * mAsrListener has to exist before asrManager, because AsrManager.getInstance takes it.
     * asrManager is assigned before recorder, whose frame callback feeds it.
     */
    init {
        mAsrListener = object : AsrListener {
            override fun onAsrStart() {
                listener?.onStart()
            }

            override fun onBluetoothAudioConnected() {

            }

            override fun onBluetoothAudioDisconnected() {

            }

            override fun onAsrVolumeChange(v: Float) {

            }

            // Each result is sent as recognizing, and the final one is also sent as recognized, so
            // the listener gets the last text twice.
            override fun onAsrNext(asrResult: AsrResult, isLast: Boolean) {
                listener?.apply {
                    recognizing(asrResult.result?.context,asrResult.result?.tranContent)
                    if (isLast) {
                        recognized(asrResult.result?.context,asrResult.result?.tranContent)
                    }
                }
            }

            override fun onAsrReconnecting() {
                listener?.onConnecting()
            }

            // A restart is reported as a fresh start, so listeners cannot tell the two apart.
            override fun onAsrRestart() {
                listener?.onStart()
            }

            override fun onAsrError(error: AsrResultCode) {
                // The ASR result code's code string becomes the error message.
                listener?.onError(error.code)
            }

            // ASR stop is reported as onPause, matching the Microsoft provider's session-stopped
            // mapping.
            override fun onAsrStop() {
                listener?.onPause()
            }

            override fun onAsrSilentStart() {

            }

            override fun onAsrSilentEnd() {

            }
        }
        val builder = ASRParams.Builder()
            .transPattern("stream")
            .timeoutStart(5000)
            .timeoutEnd(10000)
            .sentenceTimeout(3000)
            .connectTimeout(10000)
            .isWaitServerDisconnect(true)
        asrParams = builder.build()
        // The application context is used instead of the constructor's context, and the !! throws
        // NullPointerException if getInstance returns null.
        asrManager = AsrManager.getInstance(XuanzApp.getContext(), "YOUDAO_APP_KEY", asrParams, mAsrListener)!!
        recorder = AudioDefaultWavFileRecorder(
            audioRecordConfig,
            tempFile, SilenceDetectorConfig.NO_SILENCE_CONFIG,
            SilenceMode.SILENCE_MODE_WITHOUT_SILENCE_FRAME, cacheFile, object : OnAudioRecordListener {
                override fun onReady() {

                }

                override fun onStart() {

                }

                override fun onAudioFrameRecorded(chunk: AudioChunkWrapper?) {
                    chunk?.apply {
                        // A copy of the chunk's bytes is passed on. Null chunks and null byte
                        // arrays are dropped without notice.
                        val bytes = toBytes()?.copyOf()
                        if (bytes != null) {
                            asrManager.insertAudioBytes(bytes)
                        }
                    }
                }

                override fun onSilence(duration: Long) {

                }

                override fun onError(errorCode: Int) {
                    // The recorder's numeric errorCode is discarded, and the listener only
                    // receives a generic message.
                    listener?.onError("recorder error")
                }

                override fun onStop() {

                }

                override fun onRelease() {

                }
            })
    }

    companion object {
        /**
         * 删除录音文件和缓存文件
         */
        @JvmStatic
        fun deleteTempFiles(provider: XuanzYouDaoSimultaneousTranslate) {
            // The delete results are ignored, so files that are already missing cause no error.
            provider.tempFile.delete()
            provider.cacheFile.delete()
        }
    }
}

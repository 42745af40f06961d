/*
 * Adapts a speech translation session to the provider contract by relaying its recognition and
 * session events to the one registered listener. startService replaces any running session with a
 * new one from the source speech code to a single target speech code. Each recognition callback
 * forwards the source text and the first translation in the result map. Session start is reported
 * as onStart, session stop as onPause, and a cancellation code is sent as its string form. Both
 * pauseService and releaseService release the current session.
 */
package com.caldevia.translate.xuanztransengine.simultaneous

import android.content.Context
import com.microsoft.cognitiveservices.speech.CancellationErrorCode
import com.caldevia.translate.SpeechRecognitionListener
import com.caldevia.translate.xuanztranslation.audio.XuanzAudioToTranslation
import com.caldevia.translate.xuanztranslation.config.NationConfig
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean

class XuanzMicrosoftSimultaneousTranslate(
    override val srcLanguage: XuanzLanguageBean,
    override val targetLanguage: XuanzLanguageBean,
    context: Context
) : XuanzISimultaneousTranslateProvider {
    val nationConfig = NationConfig.getNationConfig(context)
    /**
     * Both speech codes are null when nationConfig has no entry for the language code.
     */
    private val speechSrc = nationConfig[srcLanguage.code]?.speechCode
    private val speechTar = nationConfig[targetLanguage.code]?.speechCode
    private var listener: XuanzISimultaneousTranslateListener? = null
    private var audioToTranslation: XuanzAudioToTranslation? = null

    override fun addListener(callback: XuanzISimultaneousTranslateListener) {
        listener = callback
    }

    override fun startService() {
        // Any earlier session is stopped before it is replaced, so repeated calls do not leave the
        // old instance running unreferenced.
        audioToTranslation?.stop()
        audioToTranslation = XuanzAudioToTranslation(speechSrc, listOf(speechTar), null)
        audioToTranslation?.start(object : SpeechRecognitionListener {
            override fun recognizing(text: String?, map: Map<String, String>?) {
                // Only one target language is requested, so the first map entry holds the
                // translation, and a null or empty map gives null.
                listener?.recognizing(text, map?.entries?.firstOrNull()?.value)
            }

            override fun recognized(text: String?, map: Map<String, String>?) {
                listener?.recognized(text, map?.entries?.firstOrNull()?.value)
            }

            override fun sessionStarted() {
                listener?.onStart()
            }

            // A stopped session is reported as a pause, not through onEnd.
            override fun sessionStopped() {
                listener?.onPause()
            }

            override fun onError(code: CancellationErrorCode) {
                listener?.onError("$code")
            }

        })
    }

    override fun pauseService() {
        audioToTranslation?.release()
    }

    override fun releaseService() {
        audioToTranslation?.release()
    }

    override fun getResult(): Pair<String, String> {
        return "" to ""
    }


}

/*
 * Base for recognition engines that holds the listener for engine events and requires subclasses
 * to accept raw audio chunks.
 */
package app.asr.socket

import com.youdao.ydasr.AsrParams

abstract class AsrEngineBase constructor(asrEngineListener: AsrEngineListener, params: AsrParams) {
    val listener: AsrEngineListener = asrEngineListener
    abstract fun sendAudio(data:ByteArray)
}

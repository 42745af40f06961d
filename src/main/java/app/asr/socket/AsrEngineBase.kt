package app.asr.socket

import com.youdao.ydasr.AsrParams

abstract class AsrEngineBase constructor(mAsrEngineListener: AsrEngineListener, params: AsrParams) {
    val listener: AsrEngineListener = mAsrEngineListener
    abstract fun sendAudio(data:ByteArray)
}

package app.asr.socket

import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode

/**
 * Events of a recognition engine: connection state, errors and results.
 */
interface AsrEngineListener {
    fun onConnected()

    fun onDisconnected()

    fun onReconnecting()

    fun onError(result: AsrResultCode)

    fun onResult(result: AsrResult)
}

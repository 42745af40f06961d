/*
 * Turns websocket events into engine listener callbacks and closes the engine's session before
 * reporting any failure, end or error.
 */
package app.asr.socket

import app.asr.core.websocket.SocketListenerBase
import app.asr.socket.util.AsrLog
import com.google.gson.Gson
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode

class AsrSocketListener(val engine: AsrSocketEngine) : SocketListenerBase()  {

    override fun onFailure(message: String?) {
        engine.session?.close(this)
        engine.listener.onError(AsrResultCode.INTERNAL_CONNECT_FAILED)
    }

    override fun onMessage(text: String?) {
        // Null or empty frames are skipped before any parsing.
        if (text == null || text.isEmpty()) {
            return
        }

        AsrLog.log.log("" + text)

        val result = Gson().fromJson(text, AsrResult::class.java)
        // The parsed result is tagged with the source language taken from the engine's params.
        result.lang = engine.params.from

        if (result.errorCode == AsrResultCode.SUCCESS.code) { //success
            engine.listener.onResult(result)
        } else if (result.errorCode == AsrResultCode.END_MSG_MISSING.code) {
            engine.session?.close(this)
            engine.listener.onDisconnected()
        } else {
            engine.session?.close(this)
            engine.listener.onError(AsrResultCode.getEnumByCode(result.errorCode))
        }
    }

    override fun onClosed(code: Int, reason: String?) {
        engine.session?.close(this)
        engine.listener.onDisconnected()
    }

}

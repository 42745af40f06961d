package app.asr.core.websocket

/**
 * Receives the events of one AsrSession.
 */
open class SocketListenerBase {
    open fun onFailure(message: String?) {
    }

    open fun onMessage(text: String?) {
    }

    open fun onClosed(code: Int, reason: String?) {
    }
}

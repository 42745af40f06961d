/*
 * Wraps one OkHttp websocket that starts connecting as soon as the session is built. Its callbacks
 * set state and pass text, failures and closes to the attached listener, and send pushes binary
 * frames. close detaches the given listener and, unless state is already 2, closes with code 1000.
 * After that, late events find a null listener and are dropped.
 */
package app.asr.core.websocket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * One websocket connection to the recognition service. Its events go to the listener until that
 * listener closes the session. state: 0 connecting, 1 open, 2 closed.
 */
class AsrSession(client: OkHttpClient, url: String, listener: SocketListenerBase) {
    /**
     * Volatile because OkHttp writes it from its own callback thread while other threads read it.
     */
    @Volatile
    var state = 0
    private var listener: SocketListenerBase? = listener

    private val webSocket: WebSocket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            state = 1
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            this@AsrSession.listener?.onMessage(text)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            state = 2
            this@AsrSession.listener?.onFailure(t.message)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            state = 2
            this@AsrSession.listener?.onClosed(code, reason)
        }
    })

    fun send(bytes: ByteString): Boolean = webSocket.send(bytes)

    fun close(listener: SocketListenerBase) {
        // Only the attached listener can detach itself, so a stale listener calling close leaves a
        // newer one in place.
        if (this.listener === listener) {
            this.listener = null
        }
        if (state != 2) {
            state = 2
            webSocket.close(1000, null)
        }
    }
}

/*
 * Logging hook whose log method has an empty body, so every message passed to it is discarded.
 */
package app.asr.socket.util

object AsrLog {
    class Logger {
        fun log(info: String) {
        }
    }

    val log = Logger()
}

package app.asr.core

import android.os.Handler
import android.os.Looper

/**
 * Runs the recognizer's timers and callbacks on the main thread.
 */
object AsrScheduler {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(runnable: Runnable, delay: Int) {
        handler.postDelayed(runnable, delay.toLong())
    }

    fun cancel(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}

/*
 * Turns engine callbacks into state changes and notifications on the shared AsrManager. The flags
 * mHasStart, isHasConnected and mHasReconnect decide whether a connection is reported as a start
 * or a restart. Recognized text drives the silence and sentence timers through AsrScheduler: the
 * first connection arms the silence timers, each non-empty result re-arms them, and a disconnect
 * cancels them. Errors are reported first and the manager is stopped afterwards.
 */
package app.asr.engine

import android.text.TextUtils
import app.asr.core.AsrScheduler
import app.asr.socket.AsrEngineListener
import app.asr.socket.util.AsrLog
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode

class AsrEngineListenerImpl(val mAsrManager: AsrManager) : AsrEngineListener {
    override fun onConnected() {
        AsrLog.log.log("")
        // A connection that arrives before the manager has started is ignored entirely.
        if (mAsrManager.mHasStart) {
            mAsrManager.isHasConnected = true
            if (!mAsrManager.mHasReconnect) {
                mAsrManager.mAsrListener.onAsrStart()
                AsrScheduler.schedule(mAsrManager.silentStartRunnable, mAsrManager.mAsrParams.timeoutStart)
                AsrScheduler.schedule(mAsrManager.silentEndRunnable, mAsrManager.mAsrParams.timeoutEnd)
            } else {
                mAsrManager.mAsrListener.onAsrRestart()
            }
            // Clearing the flag makes the next reconnect cycle report onAsrReconnecting again.
            mAsrManager.mHasReconnect = false
        }
    }

    override fun onDisconnected() {
        AsrLog.log.log("onAsrDisconnect")
        mAsrManager.mAsrListener.onAsrStop()
        mAsrManager.isHasConnected = false
        AsrScheduler.cancel(mAsrManager.silentStartRunnable)
        AsrScheduler.cancel(mAsrManager.silentEndRunnable)
    }

    override fun onReconnecting() {
        AsrLog.log.log("onAsrReconnecting")
        // Only the first of several reconnecting callbacks in a row is reported, because the flag
        // stays set until onConnected clears it.
        if (!mAsrManager.mHasReconnect) {
            mAsrManager.mAsrListener.onAsrReconnecting()
            mAsrManager.isHasConnected = true
        }
        mAsrManager.mHasReconnect = true
    }

    override fun onError(result: AsrResultCode) {
        AsrLog.log.log(StringBuilder("").append(result.des).toString())
        mAsrManager.mAsrListener.onAsrError(result)
        mAsrManager.stop()
    }

    override fun onResult(result: AsrResult) {
        // Both result and partial are force-unwrapped, so a message that lacks either one throws
        // NullPointerException.
        val ret = result.result!!
        val context = ret.context
        if (!TextUtils.isEmpty(context)) {
            // Arriving text cancels the silent-start timer and restarts the silent-end and
            // sentence timers, so each of these fires only after a full quiet period following the
            // latest text.
            AsrScheduler.cancel(mAsrManager.silentStartRunnable)
            AsrScheduler.cancel(mAsrManager.silentEndRunnable)
            AsrScheduler.schedule(mAsrManager.silentEndRunnable, mAsrManager.mAsrParams.timeoutEnd)
            AsrScheduler.cancel(mAsrManager.sentenceRunnable)
            AsrScheduler.schedule(mAsrManager.sentenceRunnable, mAsrManager.mAsrParams.sentenceTimeout)
        }
        if (!TextUtils.isEmpty(context)) {
            // The second argument is true for a final result, that is, when partial is false.
            mAsrManager.mAsrListener.onAsrNext(result, !result.result!!.partial!!)
        }
    }
}

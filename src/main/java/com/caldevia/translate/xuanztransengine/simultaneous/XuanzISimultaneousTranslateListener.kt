/*
 * Callbacks through which a simultaneous translation provider reports partial and final recognized
 * text with its translation, errors and session state changes.
 */
package com.caldevia.translate.xuanztransengine.simultaneous

interface XuanzISimultaneousTranslateListener {
    fun recognized(text: String?, translation: String?)
    fun recognizing(text: String?, translation: String?)
    fun onError(message: String)
    fun onStart()
    fun onEnd()
    fun onPause()
    fun onConnecting()
}

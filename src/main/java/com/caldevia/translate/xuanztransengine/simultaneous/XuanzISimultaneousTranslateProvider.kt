/*
 * A common contract for the simultaneous translation engines that the factory returns. Callers
 * register a listener, then start, pause or release the service, and read the fixed source and
 * target languages.
 */
package com.caldevia.translate.xuanztransengine.simultaneous

import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean

interface XuanzISimultaneousTranslateProvider {
    fun addListener(callback: XuanzISimultaneousTranslateListener)
    fun startService()
    fun pauseService()
    fun releaseService()
    fun getResult(): Pair<String, String>
    val srcLanguage: XuanzLanguageBean
    val targetLanguage: XuanzLanguageBean
}

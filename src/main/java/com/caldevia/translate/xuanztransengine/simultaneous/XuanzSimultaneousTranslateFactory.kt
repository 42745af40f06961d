/*
 * Chooses the simultaneous translation engine from the "translate_config" value in the private
 * "app_configuration" preferences. When that key is missing, it falls back to the Microsoft config
 * string. YOU_DAO_API selects the Youdao provider, and every other result selects the Microsoft
 * provider.
 */
package com.caldevia.translate.xuanztransengine.simultaneous

import android.content.Context
import com.caldevia.translate.xuanztransengine.XuanzTranslateConfigEnum
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean

object XuanzSimultaneousTranslateFactory {

    fun getProvider(
        context: Context,
        src: XuanzLanguageBean,
        tar: XuanzLanguageBean
    ): XuanzISimultaneousTranslateProvider {

        val sharedPreferences = context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE)
        val configValue = sharedPreferences.getString("translate_config", XuanzTranslateConfigEnum.MICROSOFT_API.config)
        val configEnum = XuanzTranslateConfigEnum.fromConfig(configValue)

        // This is the else branch, so an unknown or unmapped config value also ends up with
        // Microsoft.
        return when (configEnum) {
            XuanzTranslateConfigEnum.YOU_DAO_API -> {
                XuanzYouDaoSimultaneousTranslate(context, src, tar)
            }

            else -> {
                // The Microsoft constructor takes the context last, while the Youdao one takes it
                // first.
                XuanzMicrosoftSimultaneousTranslate(src, tar, context)
            }
        }
    }
}

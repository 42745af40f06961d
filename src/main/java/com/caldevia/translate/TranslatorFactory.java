package com.caldevia.translate;

import android.content.Context;

import com.caldevia.translate.xuanztransengine.XuanzTranslateConfigEnum;

public final class TranslatorFactory {

    public static LanguageSource createTranslator(Context context) {
        // translate_config in app_configuration picks the engine and defaults to the Microsoft
        // config. Any value other than the three listed yields the YouDao service.
        XuanzTranslateConfigEnum config = XuanzTranslateConfigEnum.fromConfig(
                context.getSharedPreferences("app_configuration",
                        Context.MODE_PRIVATE
        ).getString("translate_config",
                XuanzTranslateConfigEnum.MICROSOFT_API.getConfig()));
        switch (config) {
            case GOOGLE_API:
                return new GoogleTranslationService(2);
            case MICROSOFT_API:
                return new MicrosoftTranslationService();
            case BAIDU_API:
                return new BaiduTranslationService();
            default:
                return new YouDaoTranslationService();
        }
    }

}

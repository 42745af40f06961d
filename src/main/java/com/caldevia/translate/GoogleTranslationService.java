package com.caldevia.translate;

import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageMicrosoft;

import java.io.IOException;

/**
 * Engine choice "google". The app has no client for that service, so every translation or speech
 * request reports that the engine is not available, through the same error paths as the other
 * engines (StringCallback.onSuccess carries the error, MediaCallback.onError). Languages are
 * named by the Microsoft table, the app's default engine.
 */
public final class GoogleTranslationService implements LanguageSource {

    /**
     * The value TranslatorFactory passes; no request is ever made with it.
     */
    public final int version;

    public GoogleTranslationService(int version) {
        this.version = version;
    }

    @Override
    public final void translateText(XuanzLanguageBean from, XuanzLanguageBean to, String text, StringCallback callback) {
        BackgroundExecutor.post(new CallbackRunnable(20, callback, new IOException("google translation engine is not available")));
    }

    @Override
    public final void requestTranslation(MediaCallback callback, XuanzLanguageBean toLanguage, String text) {
        callback.onStart();
        callback.onError("google speech engine is not available");
    }

    @Override
    public final XuanzLanguageBean findLanguage(String code) {
        return XuanzLanguageBean.createByMicrosoft(XuanzLanguageMicrosoft.getLanguageByCode(code));
    }

    @Override
    public final XuanzLanguageBean getSourceLanguage() {
        return XuanzLanguageBean.createByMicrosoft(XuanzLanguageMicrosoft.EN);
    }

    @Override
    public final XuanzLanguageBean getTargetLanguage() {
        return XuanzLanguageBean.createByMicrosoft(XuanzLanguageMicrosoft.ZH_HANS);
    }

    @Override
    public final boolean isLanguageSupported(XuanzLanguageBean language) {
        return false;
    }
}

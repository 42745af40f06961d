package com.caldevia.translate;

import android.text.TextUtils;

import com.caldevia.translate.xuanztranslation.audio.XuanzTextToAudio;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageMicrosoft;

/**
 * LanguageSource backed by the translator REST service (TranslationUtil) and speech synthesis
 * (XuanzTextToAudio). The defaults are English as source and Chinese as target.
 */
public final class MicrosoftTranslationService implements LanguageSource {

    /**
     * Runs ActionRunnable type 3 in the background: the source language is detected, so only the
     * target is sent. As with the other engines, the translation arrives through
     * callback.onError and a failure message through callback.onSuccess.
     */
    @Override
    public final void translateText(XuanzLanguageBean from, XuanzLanguageBean to, String text, StringCallback callback) {
        BackgroundExecutor.execute(new ActionRunnable(text, to, callback, 3));
    }

    @Override
    public final void requestTranslation(MediaCallback callback, XuanzLanguageBean toLanguage, String text) {
        callback.onStart();
        String voiceName = XuanzLanguageMicrosoft.getLanguageByCode(toLanguage.getCode()).getVoiceCode();
        // Languages without a voice cannot be read aloud.
        if (TextUtils.isEmpty(voiceName)) {
            callback.onError("unsupported voice: " + toLanguage.getCode());
            return;
        }
        XuanzTextToAudio textToAudio = new XuanzTextToAudio(voiceName);
        // SpeechSynthesisHandler plays the synthesized audio and reports to the callback.
        textToAudio.speak(text, new SpeechSynthesisHandler(new TextToAudioTask(callback, textToAudio, text)));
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
        // Support here means speech support (a voice exists), as in YouDaoTranslationService.
        return !TextUtils.isEmpty(XuanzLanguageMicrosoft.getLanguageByCode(language.getCode()).getVoiceCode());
    }
}

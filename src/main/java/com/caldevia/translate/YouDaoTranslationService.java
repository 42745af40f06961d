/*
 * Implements LanguageSource on top of the Youdao SDKs. translateText maps both languages by name
 * and runs a general-domain lookup; requestTranslation synthesises the text to a cached MP3; the
 * remaining methods build language beans, with English and Chinese as the default source and
 * target. Results reach callers only through callbacks wrapped in listener adapters, and support
 * is decided by the TTS support table, keyed by language code.
 */
package com.caldevia.translate;

import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanztranslation.language.XuanzYouDaoTTSSupport;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.SpeechTranslateHelper;
import com.youdao.sdk.ydonlinetranslate.TranslateHelper;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.speechsynthesizer.online.TTSErrorCode;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizer;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerParameters;

public final class YouDaoTranslationService implements LanguageSource {
    @Override
    public final void translateText(XuanzLanguageBean from, XuanzLanguageBean to, String text, StringCallback callback) {
        // If either language is null the call ends silently and the callback is never invoked.
        if (from == null || to == null) {
            return;
        }
        String fromName = from.getName();
        String toName = to.getName();
        TranslateCallbackAdapter listener = new TranslateCallbackAdapter(callback);
        // Languages are matched by name here but by code in findLanguage.
        Language youdaoLanguageFrom = Language.getLanguageByName(fromName);
        Language youdaoLanguageTo = Language.getLanguageByName(toName);
        // Each call gets a Translator built from fresh parameters for the two languages.
        Translator translator = Translator.getInstance(new SpeechTranslateHelper.TranslateParameters.Builder().source("YlTranslate").from(youdaoLanguageFrom).to(youdaoLanguageTo).build());
        // The second argument is the literal string "null", not a null reference.
        translator.lookup(text, "null", new YouDaoLookupListener(listener), TranslateHelper.DomainType.GENERAL);
    }

    @Override
    public final void requestTranslation(MediaCallback callback, XuanzLanguageBean toLanguage, String text) {
        // onStart fires before the support check, so an unsupported language still sees onStart
        // before the error.
        callback.onStart();
        String code = toLanguage.getCode();
        SpeechSynthesizerListener listener = new SpeechSynthesizerListener(callback);
        if (XuanzYouDaoTTSSupport.INSTANCE.getSupportLanguages().containsKey(code)) {
            // The voice name is the table entry for the code; audio is written as an MP3 named tts
            // in the tts folder of the external cache directory, with timeout 12000, speed 1.0 and
            // volume 2.0.
            YoudaoSpeechSynthesizerParameters parameters = new YoudaoSpeechSynthesizerParameters.Builder().source("yltranslatortts").timeout(12000).voiceName((String) XuanzYouDaoTTSSupport.INSTANCE.getSupportLanguages().get(code)).speed(1.0f).filePath(XuanzApp.context.getExternalCacheDir().getAbsolutePath() + "/tts/").fileName("tts").format(Constants.SOUND_OUTPUT_MP3).volume(2.0f).build();
            YoudaoSpeechSynthesizer synthesizer = YoudaoSpeechSynthesizer.getInstance(parameters);
            synthesizer.synthesizeAndCache(text, listener, "requestid");
            return;
        }
        // An unsupported code is reported through the same listener as a voice-type error with
        // empty strings, so the callback takes its usual error path.
        listener.onError(TTSErrorCode.TTS_VOICE_TYPE_ERROR, "", 0, "");
    }

    @Override
    public final XuanzLanguageBean findLanguage(String str) {
        Language language = Language.getLanguageByCode(str);
        return XuanzLanguageBean.createByYouDao(language);
    }

    @Override
    public final XuanzLanguageBean getSourceLanguage() {
        return XuanzLanguageBean.createByYouDao(Language.ENGLISH);
    }

    @Override
    public final XuanzLanguageBean getTargetLanguage() {
        return XuanzLanguageBean.createByYouDao(Language.CHINESE);
    }

    @Override
    public final boolean isLanguageSupported(XuanzLanguageBean language) {
        // Support here means the code is present in the TTS voice table, the same check that
        // requestTranslation makes.
        return XuanzYouDaoTTSSupport.INSTANCE.getSupportLanguages().containsKey(language.getCode());
    }
}

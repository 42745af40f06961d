/*
 * Holds one translation language in a single serializable form: display name, language code, voice
 * code and a selected flag. Two factories build it from either a Youdao SDK Language or a
 * Microsoft language constant, so both engines hand the rest of the program the same type. Its
 * setters allow changes after construction, and toString assembles a readable dump through shared
 * builder helpers.
 */
package com.caldevia.translate.xuanztranslation.language;

import com.caldevia.translate.SpeechUtil;
import com.caldevia.translate.ToolFunctions;
import com.youdao.sdk.app.Language;

import java.io.Serializable;

/**
 * 语言的存储类
 */


public class XuanzLanguageBean implements Serializable {
    /**
     * 语言名称
     */
    private String name;

    /**
     * 语言简写
     */
    private String code;

    /**
     * 语音简写
     */
    private String voiceCode;

    /**
     * 是否被选中
     */
    private boolean selected;


    /**
     * The third argument becomes voiceCode, whatever its parameter name suggests.
     */
    public XuanzLanguageBean(String name, String code, String voiceName, boolean selected) {
        this.name = name;
        this.code = code;
        this.voiceCode = voiceName;
        this.selected = selected;
    }


    /**
     * Leaves name, code and voiceCode null and selected false, for code that fills the bean
     * through setters.
     */
    public XuanzLanguageBean() {
    }

    /**
     * Both factories start unselected, so a caller must call setSelected(true) to mark the chosen
     * language.
     */
    public static XuanzLanguageBean createByYouDao(Language language) {
        return new XuanzLanguageBean(language.getName(), language.getCode(), language.getVoiceCode(), false);
    }

    public static XuanzLanguageBean createByMicrosoft(XuanzLanguageMicrosoft language) {
        return new XuanzLanguageBean(language.getName(), language.getCode(), language.getVoiceCode(), false);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getVoiceCode() {
        return voiceCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVoiceCode(String voiceCode) {
        this.voiceCode = voiceCode;
    }

    @Override
    public String toString() {
        // The literal pieces passed here and to each append must stay in step with the field order
        // for the output to read correctly.
        final StringBuilder sb = ToolFunctions.newBuilder("LanguageBean{name='");
        SpeechUtil.appendThree(sb, this.name, '\'', ", code='");
        SpeechUtil.appendThree(sb, this.code, '\'', ", voiceCode='");
        SpeechUtil.appendThree(sb, this.voiceCode, '\'', ", selected=");
        sb.append(selected);
        sb.append('}');
        return sb.toString();
    }
}

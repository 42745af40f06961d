// Stand-in for the Youdao SDK's language list: names, Youdao-style codes, and lookup by name or code.
package com.youdao.sdk.app;

public enum Language {
    AUTO("自动检测", "auto"),
    AFRIKAANS("南非荷兰语", "af"),
    ALBANIAN("阿尔巴尼亚语", "sq"),
    AMHARIC("阿姆哈拉语", "am"),
    ARABIC("阿拉伯语", "ar"),
    ARMENIAN("亚美尼亚语", "hy"),
    AZEERBAIJANI("阿塞拜疆语", "az"),
    BANGLA("孟加拉语", "bn"),
    BASQUE("巴斯克语", "eu"),
    BELARUSIAN("白俄罗斯语", "be"),
    BOSNIAN("波斯尼亚语", "bs"),
    BULGARIAN("保加利亚语", "bg"),
    CANTONESE("粤语", "yue"),
    CATALAN("加泰罗尼亚语", "ca"),
    CEBUANO("宿务语", "ceb"),
    CHINESE("中文", "zh-CHS"),
    CORSICAN("科西嘉语", "co"),
    CROATIAN("克罗地亚语", "hr"),
    CZECH("捷克语", "cs"),
    DANISH("丹麦语", "da"),
    DUTCH("荷兰语", "nl"),
    ENGLISH("英语", "en"),
    ESPERANTO("世界语", "eo"),
    ESTONIAN("爱沙尼亚语", "et"),
    FIJIAN("斐济语", "fj"),
    FILIPINO("菲律宾语", "tl"),
    FINNISH("芬兰语", "fi"),
    FRENCH("法语", "fr"),
    FRISIAN("弗里西语", "fy"),
    GALICIAN("加利西亚语", "gl"),
    GEORGIAN("格鲁吉亚语", "ka"),
    GERMAN("德语", "de"),
    GREEK("希腊语", "el"),
    GUJARATI("古吉拉特语", "gu"),
    HAITIAN_CREOLE("海地克里奥尔语", "ht"),
    HAUSA("豪萨语", "ha"),
    HAWAIIAN("夏威夷语", "haw"),
    HEBREW("希伯来语", "he"),
    HINDI("印地语", "hi"),
    HMONGDAW("苗语", "mww"),
    HUNGARIAN("匈牙利语", "hu"),
    ICELANDIC("冰岛语", "is"),
    IGBO("伊博语", "ig"),
    INDONESIAN("印度尼西亚语", "id"),
    IRISH("爱尔兰语", "ga"),
    ITALIAN("意大利语", "it"),
    JAPANESE("日语", "ja"),
    JAVANESE("爪哇语", "jw"),
    KANNADA("卡纳达语", "kn"),
    KAZAKH("哈萨克语", "kk"),
    KHMER("高棉语", "km"),
    KISWAHILI("斯瓦希里语", "sw"),
    KLINGON("克林贡语", "tlh"),
    KOREAN("韩语", "ko"),
    KURDISH("库尔德语", "ku"),
    KYRGYZ("柯尔克孜语", "ky"),
    LAO("老挝语", "lo"),
    LATIN("拉丁语", "la"),
    LATVIAN("拉脱维亚语", "lv"),
    LITHUANIAN("立陶宛语", "lt"),
    LUXEMBOURGISH("卢森堡语", "lb"),
    MACEDONIAN("马其顿语", "mk"),
    MALAGASY("马拉加斯语", "mg"),
    MALAY("马来语", "ms"),
    MALAYALAM("马拉雅拉姆语", "ml"),
    MALTESE("马耳他语", "mt"),
    MAORI("毛利语", "mi"),
    MARATHI("马拉地语", "mr"),
    MONGOLIAN("蒙古语", "mn"),
    MYANMAR("缅甸语", "my"),
    NEPALI("尼泊尔语", "ne"),
    NORWEGIAN("挪威语", "no"),
    NYANJA("齐切瓦语", "ny"),
    PASHTO("普什图语", "ps"),
    PERSIAN("波斯语", "fa"),
    POLISH("波兰语", "pl"),
    PORTUGUESE("葡萄牙语", "pt"),
    PUNJABI("旁遮普语", "pa"),
    QUERÉTARO_OTOMI("克雷塔罗奥托米语", "otq"),
    ROMANIAN("罗马尼亚语", "ro"),
    RUSSIAN("俄语", "ru"),
    SAMOAN("萨摩亚语", "sm"),
    SCOTSGAELIC("苏格兰盖尔语", "gd"),
    SERBIAN_CYRILLIC("塞尔维亚语(西里尔文)", "sr-Cyrl"),
    SERBIAN_LATIN("塞尔维亚语(拉丁文)", "sr-Latn"),
    SESOTHO("南索托语", "st"),
    SHONA("绍纳语", "sn"),
    SINDHI("信德语", "sd"),
    SINHALA("僧伽罗语", "si"),
    SLOVAK("斯洛伐克语", "sk"),
    SLOVENIAN("斯洛文尼亚语", "sl"),
    SOMALI("索马里语", "so"),
    SPANISH("西班牙语", "es"),
    SUNDANESE("巽他语", "su"),
    SWEDISH("瑞典语", "sv"),
    TAHITIAN("塔希提语", "ty"),
    TAJIK("塔吉克语", "tg"),
    TAMIL("泰米尔语", "ta"),
    TELUGU("泰卢固语", "te"),
    THAI("泰语", "th"),
    TONGAN("汤加语", "to"),
    TURKISH("土耳其语", "tr"),
    UKRAINIAN("乌克兰语", "uk"),
    URDU("乌尔都语", "ur"),
    UZBEK("乌兹别克语", "uz"),
    VIETNAMESE("越南语", "vi"),
    WELSH("威尔士语", "cy"),
    XHOSA("科萨语", "xh"),
    YIDDISH("意第绪语", "yi"),
    YORUBA("约鲁巴语", "yo"),
    YUCATECMAYA("尤卡特克玛雅语", "yua"),
    ZULU("祖鲁语", "zu");

    private final String name;
    private final String code;

    Language(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /** The code that speech input and output use for this language; the same as its text code. */
    public String getVoiceCode() {
        return code;
    }

    /** AUTO when no language has that name. */
    public static Language getLanguageByName(String name) {
        for (Language language : values()) {
            if (language.name.equals(name)) {
                return language;
            }
        }
        return AUTO;
    }

    /** AUTO when no language has that code. */
    public static Language getLanguageByCode(String code) {
        for (Language language : values()) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return AUTO;
    }
}

// Stand-in for the Youdao SDK's translate helper: the translation domains a lookup may ask for.
package com.youdao.sdk.ydonlinetranslate;

public final class TranslateHelper {
    private TranslateHelper() {
    }

    public enum DomainType {
        GENERAL
    }
}

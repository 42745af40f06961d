// Stand-in for the Youdao SDK's OCR region: one text line read from the image and its translation.
package com.youdao.sdk.ydonlinetranslate;

public final class Region {
    private final String context;
    private final String tranContent;

    public Region(String context, String tranContent) {
        this.context = context;
        this.tranContent = tranContent;
    }

    public String getContext() {
        return context;
    }

    public String getTranContent() {
        return tranContent;
    }
}

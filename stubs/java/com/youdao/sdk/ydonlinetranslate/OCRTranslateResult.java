// Stand-in for the Youdao SDK's OCR-translate result: the regions read from the image.
package com.youdao.sdk.ydonlinetranslate;

import java.util.List;

public final class OCRTranslateResult {
    private final List<Region> regions;

    public OCRTranslateResult(List<Region> regions) {
        this.regions = regions;
    }

    public List<Region> getRegions() {
        return regions;
    }
}

/*
 * Holds one recognised region of an image, with its bounding box kept as a plain string.
 */
package com.caldevia.translate.xuanzmodule.ylgsonbean;

@SuppressWarnings("unused")
public class XuanzImageOcrRegion {
    private String boundingBox;

    public String getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(String boundingBox) {
        this.boundingBox = boundingBox;
    }
}

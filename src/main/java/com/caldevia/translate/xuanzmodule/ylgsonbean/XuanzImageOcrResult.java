/*
 * Carries an image recognition result: the image size as an int array and a list of recognised
 * regions, each of which holds its bounding box as a string.
 */
package com.caldevia.translate.xuanzmodule.ylgsonbean;

import java.util.List;

@SuppressWarnings("unused")
/**
 * 图片识别返回结果
 */
public class XuanzImageOcrResult {

    private int[] image_size;
    private List<XuanzImageOcrRegion> resRegions;

    public int[] getImage_size() {
        return image_size;
    }

    public List<XuanzImageOcrRegion> getResRegions() {
        return resRegions;
    }

    public void setImage_size(int[] image_size) {
        this.image_size = image_size;
    }

    public void setResRegions(List<XuanzImageOcrRegion> resRegions) {
        this.resRegions = resRegions;
    }
}

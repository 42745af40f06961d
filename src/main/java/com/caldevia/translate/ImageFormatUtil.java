/*
 * Reads the input image format option from a CameraX input config and returns it unboxed as an
 * int.
 */
package com.caldevia.translate;

import androidx.camera.core.impl.ImageInputConfig;

public final class ImageFormatUtil {

    public static int getInputFormat(ImageInputConfig config) {
        return (int) config.retrieveOption(ImageInputConfig.OPTION_INPUT_FORMAT);
    }
}

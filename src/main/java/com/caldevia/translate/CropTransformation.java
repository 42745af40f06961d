package com.caldevia.translate;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Scales the image to fill the target and crops what sticks out, keeping the center.
 */
public final class CropTransformation extends CenterCrop {
}

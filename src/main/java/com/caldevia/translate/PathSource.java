/*
 * Content model that can supply an android.graphics.Path for drawing.
 */
package com.caldevia.translate;

import android.graphics.Path;

public interface PathSource extends ContentModel {
    Path getPath();
}

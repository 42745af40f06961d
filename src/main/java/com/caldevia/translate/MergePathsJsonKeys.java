/*
 * Shares one JsonReader.Options built from three keys, used to select fields while parsing JSON.
 */
package com.caldevia.translate;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class MergePathsJsonKeys {
    public static final JsonReader.Options shapeKeys = JsonReader.Options.of("nm", "mm", "hd");
}

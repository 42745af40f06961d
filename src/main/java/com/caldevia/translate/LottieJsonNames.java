/*
 * Key table for Lottie JSON parsing; selectName returns each key's index.
 */
package com.caldevia.translate;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class LottieJsonNames {
    public static final JsonReader.Options propertyNames = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}

/*
 * Prebuilt set of Lottie JSON key names for matching object fields by index while parsing.
 */
package com.caldevia.translate;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class LottieJsonKeys {
    public static final JsonReader.Options JSON_NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}

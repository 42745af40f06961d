/*
 * Repeater JSON property names; readers match them by their index in this list.
 */
package com.caldevia.translate;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class RepeaterJsonKeys {

    public static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}

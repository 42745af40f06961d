/*
 * Key sets for Lottie's JSON reader; a matched name returns its position in the list.
 */
package com.caldevia.translate;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class TextPropertiesJsonKeys {

    public static final JsonReader.Options NAME_KEYS =
        JsonReader.Options.of("a");

    public static final JsonReader.Options PROPERTY_KEYS =
        JsonReader.Options.of("fc", "sc", "sw", "t");

}

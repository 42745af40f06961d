package com.caldevia.translate;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ShapeRoundKeys {

    /**
     * selectName returns the index in this order, with nm as 0, r as 1 and hd as 2.
     */
    public static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("nm", "r", "hd");
}

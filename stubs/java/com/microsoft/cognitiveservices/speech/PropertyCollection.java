// Stand-in for the Microsoft Speech SDK's named properties of an object.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.util.IntRef;

public final class PropertyCollection {
    private final IntRef handle;

    public PropertyCollection(IntRef handle) {
        this.handle = handle;
    }
}

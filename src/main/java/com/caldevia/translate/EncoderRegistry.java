/*
 * Keeps a list of data-class and encoder pairs and finds the encoder for a class by scanning that
 * list under the registry's lock.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    @Nullable
    public final synchronized <Z> Encoder<Z> getEncoder(@NonNull Class<Z> cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry encoderEntry = (EncoderEntry) this.entries.get(i);
            // The first entry whose class equals cls or is a supertype of it wins, so entry order
            // decides between overlapping types; with no match the result is null.
            if (encoderEntry.dataClass.isAssignableFrom(cls)) {
                return encoderEntry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> cls, @NonNull Encoder<T> encoder) {
            this.dataClass = cls;
            this.encoder = encoder;
        }
    }
}

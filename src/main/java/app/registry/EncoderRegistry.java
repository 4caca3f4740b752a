/*
 * Keeps an ordered list of EncoderEntry pairs and returns the encoder of the first entry whose
 * resource class is the requested class or one of its supertypes.
 */
package app.registry;

import load.Encoder;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class EncoderEntry<T> {
        public final Encoder<T> encoder;
        public final Class<T> resourceClass;

        public EncoderEntry(Class<T> resourceClass, Encoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }
    }

    /**
     * The first match in list order wins, so an earlier entry for a supertype shadows later,
     * narrower ones. Returns null when nothing matches.
     */
    public final synchronized <Z> Encoder<Z> getEncoder(Class<Z> resourceClass) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry encoderEntry = (EncoderEntry) this.entries.get(i);
            if (encoderEntry.resourceClass.isAssignableFrom(resourceClass)) {
                return encoderEntry.encoder;
            }
        }
        return null;
    }
}

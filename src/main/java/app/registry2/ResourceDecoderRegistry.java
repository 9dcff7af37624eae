/*
 * Keeps decoders with the data class they were registered for, in registration order; register and
 * get both lock on the registry.
 */
package app.registry2;

import java.util.ArrayList;
import java.util.List;

import app.load.ResourceDecoder;

public class ResourceDecoderRegistry {
    private final List<Entry<?>> decoders = new ArrayList();

    public synchronized <T> void register(Class<T> cls, ResourceDecoder<T> decoder) {
        this.decoders.add(new Entry(cls, decoder));
    }

    public <T> ResourceDecoder<T> get(Class<T> cls) {
        synchronized (this) {
            int size = this.decoders.size();
            int i = 0;
            // Walks entries in registration order and returns the first decoder whose class is cls
            // or a supertype of it; with no match the loop ends and null is returned.
            while (i < size) {
                Entry entry = (Entry) this.decoders.get(i);
                if (!entry.matches(cls)) {
                    i++;
                } else {
                    return entry.decoder;
                }
            }
            return null;
        }
    }

    private static final class Entry<T> {
        final ResourceDecoder<T> decoder;
        private final Class<T> dataClass;

        Entry(Class<T> cls, ResourceDecoder<T> decoder) {
            this.dataClass = cls;
            this.decoder = decoder;
        }

        boolean matches(Class<?> cls) {
            return this.dataClass.isAssignableFrom(cls);
        }
    }
}

/*
 * Keeps encoders with the data class they were registered for, in registration order; register and
 * get both lock on the registry.
 */
package app.registry2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.load.Encoder;

public class EncoderRegistry {
    private final List<Entry<?>> entries = new ArrayList();

    public synchronized <T> void register(Class<T> cls, Encoder<T> encoder) {
        this.entries.add(new Entry(cls, encoder));
    }

    /**
     * Returns the first registered encoder whose class is cls or a supertype of it, so one
     * registered for Object before one for String wins a String lookup; null if none fits.
     */
    public <T> Encoder<T> get(Class<T> cls) {
        synchronized (this) {
            Iterator<Entry<?>> it = this.entries.iterator();
            while (it.hasNext()) {
                Entry<?> next = it.next();
                if (next.matches(cls)) {
                    Encoder<T> encoder = (Encoder<T>) next.encoder;
                    return encoder;
                }
            }
            return null;
        }
    }

    private static final class Entry<T> {
        private final Class<T> dataClass;
        final Encoder<T> encoder;

        Entry(Class<T> cls, Encoder<T> encoder) {
            this.dataClass = cls;
            this.encoder = encoder;
        }

        boolean matches(Class<?> cls) {
            return this.dataClass.isAssignableFrom(cls);
        }
    }
}

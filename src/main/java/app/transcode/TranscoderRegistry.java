/*
 * Keeps an ordered list of registered transcoders and looks them up by source and target class,
 * with every method holding the instance lock. A source class already assignable to the target
 * gets the identity transcoder before the list is searched. Otherwise, lookup takes the first
 * entry in registration order whose handles check passes.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    private final List<Entry<?, ?>> entries = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> decodedClass, Class<R> transcodedClass) {
        // Example: decoded Bitmap, transcoded Object. Object.isAssignableFrom(Bitmap) is true, so
        // no entry is consulted.
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            return (ResourceTranscoder<Z, R>) IdentityTranscoder.identity();
        }

        for (Entry<?, ?> entry : entries) {
            if (entry.handles(decodedClass, transcodedClass)) {
                // When several entries match, the earliest registration wins.
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }

        throw new IllegalArgumentException("No transcoder registered to transcode from " + decodedClass + " to "
                + transcodedClass);
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> decodeClass, Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<Class<R>>();
        if (transcodeClass.isAssignableFrom(decodeClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }

        for (Entry<?, ?> entry : entries) {
            if (entry.handles(decodeClass, transcodeClass)) {
                // A target class matched by several entries is listed once, in first-match order.
                if (!transcodeClasses.contains(entry.transcodedClass)) {
                    transcodeClasses.add((Class<R>)entry.transcodedClass);
                }
            }
        }

        return transcodeClasses;
    }

    public synchronized <Z, R> void register(Class<Z> decodedClass, Class<R> transcodedClass,
                                              ResourceTranscoder<Z, R> transcoder) {
        entries.add(new Entry<Z, R>(decodedClass, transcodedClass, transcoder));
    }

    private static final class Entry<Z, R> {
        final Class<Z> dataClass;
        final Class<R> transcodedClass;
        final ResourceTranscoder<Z, R> transcoder;

        Entry(Class<Z> dataClass, Class<R> transcodedClass, ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }

        public boolean handles(Class<?> dataClazz, Class<?> transcodedClazz) {
            // Example: an entry Drawable to byte[] handles a request BitmapDrawable to byte[],
            // since Drawable accepts BitmapDrawable and byte[] accepts byte[].
            return dataClass.isAssignableFrom(dataClazz) && transcodedClazz.isAssignableFrom(transcodedClass);
        }
    }
}

package app.glue;

import java.util.Collection;

public final class CollectionUtils {

    /**
     * @param collection
     *            the input collection
     * @return {@code true} if the input collection is empty or reference null;
     *         otherwise, {@code false}
     */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        // The null test comes first so isEmpty is never called on a null reference.
        return collection == null || collection.isEmpty();
    }
}

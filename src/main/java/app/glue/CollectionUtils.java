package app.glue;

import java.util.Collection;
import java.util.List;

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

    /**
     * @return the first element of the list, or {@code null} when it is null or empty
     */
    public static <T> T firstOrNull(List<T> list) {
        return isNullOrEmpty(list) ? null : list.get(0);
    }
}

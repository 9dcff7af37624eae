package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Small collection helpers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * A new, empty, modifiable list.
     */
    public static <T> List<T> emptyList() {
        return new ArrayList<>();
    }

    /**
     * The first element in iteration order, or null for a null or empty collection.
     */
    public static <T> T first(Collection<T> collection) {
        if (collection == null) {
            return null;
        }
        Iterator<T> iterator = collection.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }
}

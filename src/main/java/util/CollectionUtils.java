package util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Null-tolerant checks over collections, and a one-item list.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * True when at least one item passes; a null or empty collection gives false.
     */
    public static <T> boolean any(Iterable<T> items, Predicate<? super T> predicate) {
        if (items == null) {
            return false;
        }
        for (T item : items) {
            if (predicate.test(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when no item fails; a null or empty collection gives true.
     */
    public static <T> boolean all(Iterable<T> items, Predicate<? super T> predicate) {
        if (items == null) {
            return true;
        }
        for (T item : items) {
            if (!predicate.test(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A modifiable list holding the one item.
     */
    public static <T> List<T> listOf(T item) {
        List<T> list = new ArrayList<>(1);
        list.add(item);
        return list;
    }
}

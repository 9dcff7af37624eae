/*
 * Reports no DAO classes: static getClasses always returns an immutable empty list.
 */
package plugin.registry;

import java.util.Collections;
import java.util.List;

public final class NoDaoClasses implements DaoClassSource {
    public static List<Class<?>> getClasses() {
        return Collections.emptyList();
    }
}

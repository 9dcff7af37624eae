/*
 * Reports no adapter classes: static getClasses always returns an immutable empty list.
 */
package plugin.registry;

import java.util.Collections;
import java.util.List;

public final class NoAdapterClasses implements AdapterClassSource {
    public static List<Class<?>> getClasses() {
        return Collections.emptyList();
    }
}

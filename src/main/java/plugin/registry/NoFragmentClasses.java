/*
 * Reports no fragment classes: static getClasses always returns an immutable empty list.
 */
package plugin.registry;

import java.util.Collections;
import java.util.List;

public final class NoFragmentClasses implements FragmentClassSource {
    public static List<Class<?>> getClasses() {
        return Collections.emptyList();
    }
}

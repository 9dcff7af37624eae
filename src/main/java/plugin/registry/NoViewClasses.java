/*
 * Reports no view classes: static getClasses always returns an immutable empty list.
 */
package plugin.registry;

import java.util.Collections;
import java.util.List;

public final class NoViewClasses implements ViewClassSource {
    public static List<Class<?>> getClasses() {
        return Collections.emptyList();
    }
}

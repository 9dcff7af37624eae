/*
 * Reports no receiver classes: static getClasses always returns an immutable empty list.
 */
package plugin.registry;

import java.util.Collections;
import java.util.List;

public final class NoReceiverClasses implements ReceiverClassSource {
    public static List<Class<?>> getClasses() {
        return Collections.emptyList();
    }
}

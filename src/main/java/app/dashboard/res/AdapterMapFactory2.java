/*
 * Static provision step that passes an Integer-keyed map of item delegates to
 * adapterMap.toAdapterRegistry; a null registry makes it throw NullPointerException.
 */
package app.dashboard.res;

import app.ui.list.ItemDelegate;
import app.ui.list.MapDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class AdapterMapFactory2 {
    public static MapDelegateAdapter provideAdapterMap(AdapterMapFactory adapterMap,
                                                       Map<Integer, ItemDelegate<?, ?>> itemDelegates) {
        return Preconditions.checkNotNullFromProvides(adapterMap.toAdapterRegistry(itemDelegates));
    }
}

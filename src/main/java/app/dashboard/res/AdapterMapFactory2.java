package app.dashboard.res;

import app.ui.list.ItemDelegate;
import app.ui.list.MapDelegateAdapter;

import c30.e_2;
import c30.i_2;

import java.util.Map;

public final class AdapterMapFactory2 implements e_2<MapDelegateAdapter> {
    /**
     * The registry comes from adapterMap.toAdapterRegistry, which receives the delegate map keyed
     * by Integer.
     */
    public static MapDelegateAdapter provideAdapterMap(AdapterMapFactory adapterMap,
                                                       Map<Integer, ItemDelegate<?, ?>> itemDelegates) {
        return i_2.e(adapterMap.toAdapterRegistry(itemDelegates));
    }
}

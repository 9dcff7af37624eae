package app.expandable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This class provides a utility to search the wrapped RecyclerView.Adapter chain for an Adapter type.
 */
public class AdapterFinder {
    /**
     * Find an adapter by class type from a wrapped chain of adapters or return null.
     * @param adapter The top-level adapter, which wraps other adapters.
     * @param clazz The requested class to find.
     * @return The instance of the class type or null if it was not found.
     */
    public static <T> T findAdapterOfType(RecyclerView.Adapter adapter, Class<T> clazz) {
        // Checked before unwrapping, so a WrapperAdapter subclass can itself be found. A null
        // adapter matches nothing and yields null.
        if (clazz.isInstance(adapter)) {
            return clazz.cast(adapter);
        }
        if (adapter instanceof WrapperAdapter) {
            WrapperAdapter wrapper = (WrapperAdapter) adapter;
            RecyclerView.Adapter wrapped = wrapper.getWrappedAdapter();
            // Recurses down the chain, one call per wrapper level, and stops at the first adapter
            // that is not a WrapperAdapter.
            return AdapterFinder.findAdapterOfType(wrapped, clazz);
        }
        return null;
    }
}

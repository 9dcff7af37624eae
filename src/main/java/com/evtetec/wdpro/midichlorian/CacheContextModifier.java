package com.evtetec.wdpro.midichlorian;

/**
 * Interface for a cache context modifier whose methods return the narrowed-down type {@code T}.
 *
 * @param <T> the child-interface extending the modifier.
 */
public interface CacheContextModifier<T> {

    /**
     * @return the subtype cache context.
     */
    T preload();

    /**
     * @return the subtype cache context.
     */
    T noCache();
}

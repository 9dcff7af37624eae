package com.evtetec.wdpro.commons.di;

/**
 * Provider for the global {@link CommonsComponent}.
 */
public interface CommonsComponentProvider {
    /**
     * Returns the global component; callers reach the bindings listed on CommonsComponent through
     * it.
     */
    CommonsComponent getCommonsComponent();

    default CommonsComponent getComponent() {
        return getCommonsComponent();
    }
}

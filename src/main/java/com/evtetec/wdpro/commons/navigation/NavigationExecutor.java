package com.evtetec.wdpro.commons.navigation;

import com.evtetec.wdpro.valdelio.NavigationEntry;

/**
 * A screen that carries out navigations for others (its fragments, the deep link dispatcher).
 */
public interface NavigationExecutor {

    /**
     * @param navigationId names the navigation in the log; may be null or empty
     */
    void navigate(String navigationId, NavigationEntry<?> navigationEntry);
}

/*
 * Implements the marker interface and returns a shared, immutable empty list from its static
 * getter.
 */
package com.evtetec.wdpro.itinerary_cache.domain.interactor;

import java.util.Collections;
import java.util.List;

public final class ItineraryEntityClasses implements EntityClassSource {
    // No entity classes are registered.
    public static List<Class<?>> getEntityClasses() {
        return Collections.emptyList();
    }
}

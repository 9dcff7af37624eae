/*
 * Produces LastSavedGeofencePrefs from a WeakReference to a Context. get() takes the reference
 * from its provider and passes it, not the Context itself, to the module method, then null-checks
 * the result. create and the static provide method let the same construction run with or without a
 * factory instance.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_core.data.storage.LastSavedGeofencePrefs;

import java.lang.ref.WeakReference;

public final class LocationRegionsModule_ProvideLastSavedGeofencePrefsFactory implements Factory<LastSavedGeofencePrefs> {
    private final LocationRegionsModule module;
    /**
     * Yields a WeakReference rather than a Context, so dereferencing it, and handling a cleared
     * reference, is left to the module and to what it builds.
     */
    private final Provider<WeakReference<Context>> appContextProvider;

    @Override
    public LastSavedGeofencePrefs get() {
        return provideLastSavedGeofencePrefs(this.module, this.appContextProvider.get());
    }

    private LocationRegionsModule_ProvideLastSavedGeofencePrefsFactory(LocationRegionsModule locationRegionsModule, Provider<WeakReference<Context>> provider) {
        this.module = locationRegionsModule;
        this.appContextProvider = provider;
    }

    public static LocationRegionsModule_ProvideLastSavedGeofencePrefsFactory create(LocationRegionsModule locationRegionsModule, Provider<WeakReference<Context>> provider) {
        return new LocationRegionsModule_ProvideLastSavedGeofencePrefsFactory(locationRegionsModule, provider);
    }

    public static LastSavedGeofencePrefs provideLastSavedGeofencePrefs(LocationRegionsModule locationRegionsModule, WeakReference<Context> weakReference) {
        // A null return from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(locationRegionsModule.provideLastSavedGeofencePrefs(weakReference));
    }
}

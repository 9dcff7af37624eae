/*
 * A Dagger-style factory that builds a new LocalizedFinderSorter from the provided Context. The
 * static newInstance builds one directly from a Context without going through a provider.
 */
package app.facility.list;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFacilityFactory implements Factory<LocalizedFinderSorter> {
    private final Provider<Context> contextProvider;

    public ContextFacilityFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFacilityFactory create(Provider<Context> contextProvider) {
        return new ContextFacilityFactory(contextProvider);
    }

    public static LocalizedFinderSorter newInstance(Context context) {
        return new LocalizedFinderSorter(context);
    }

    @Override
    public LocalizedFinderSorter get() {
        return newInstance(contextProvider.get());
    }
}

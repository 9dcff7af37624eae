/*
 * Dagger factory that supplies a String by passing a Context to the module's
 * provideFinderSorterRegex. Each get() resolves the Context provider and calls the module again,
 * with nothing cached.
 */
package app.dashboard.res;

import android.content.Context;

import javax.inject.Provider;

public final class ContextStringFactory implements dagger.internal.Factory<String> {
    private final Provider<Context> contextProvider;
    private final FacilityUiModule module;

    public ContextStringFactory(FacilityUiModule facilityUiModule, Provider<Context> provider) {
        this.module = facilityUiModule;
        this.contextProvider = provider;
    }

    public static ContextStringFactory create(FacilityUiModule facilityUiModule, Provider<Context> provider) {
        return new ContextStringFactory(facilityUiModule, provider);
    }

    /**
     * A null return from the module raises NullPointerException here instead of reaching the
     * injection site.
     */
    public static String provideString(FacilityUiModule facilityUiModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(facilityUiModule.provideFinderSorterRegex(context));
    }

    @Override
    public String get() {
        return provideString(this.module, this.contextProvider.get());
    }
}

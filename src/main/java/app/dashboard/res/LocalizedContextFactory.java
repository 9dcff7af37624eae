/*
 * Supplies a FacilityDatabaseHelper for Dagger. Each get() takes a Context and a LocaleKey from
 * its providers. It passes them to the module's provideFacilityStorage through the static
 * provideFromContext, which throws NullPointerException if the module returns null. The factory
 * holds no state beyond the module and the two providers.
 */
package app.dashboard.res;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.facilities.db.FacilityDatabaseHelper;
import locale.LocaleKey;

import javax.inject.Provider;

public final class LocalizedContextFactory implements Factory<FacilityDatabaseHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<LocaleKey> localeProvider;
    private final FacilityUiModule module;

    /**
     * The first provider must yield the Context and the second the LocaleKey; create() passes them
     * on in the same order.
     */
    public LocalizedContextFactory(FacilityUiModule facilityUiModule, Provider<Context> provider, Provider<LocaleKey> provider2) {
        this.module = facilityUiModule;
        this.contextProvider = provider;
        this.localeProvider = provider2;
    }

    public static LocalizedContextFactory create(FacilityUiModule facilityUiModule, Provider<Context> provider, Provider<LocaleKey> provider2) {
        return new LocalizedContextFactory(facilityUiModule, provider, provider2);
    }

    public static FacilityDatabaseHelper provideFromContext(FacilityUiModule facilityUiModule, Context context, LocaleKey localeKey) {
        return Preconditions.checkNotNullFromProvides(facilityUiModule.provideFacilityStorage(context, localeKey));
    }

    @Override // javax.inject.Provider
    public FacilityDatabaseHelper get() {
        // Nothing is cached here, so each call asks the module for a helper again.
        return provideFromContext(this.module, this.contextProvider.get(), this.localeProvider.get());
    }
}

/*
 * Produces a MapFeatureToggle by giving a Context and a PrefsAccessor to
 * PreferencesModule.provideVenueGuideStore. get() resolves both providers on each call and
 * forwards them to the static provide. This is the same two-input path that
 * PreferencesStoreFactory takes into provideCacheStore.
 */
package di.viewmodel;

import android.content.Context;

import app.glue.PrefsAccessor;

import mapfeature.MapFeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesStoreFactory implements Factory<MapFeatureToggle> {
    private final PreferencesModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PrefsAccessor> sharedPreferencesProvider;

    public SharedPreferencesStoreFactory(PreferencesModule module, Provider<Context> contextProvider, Provider<PrefsAccessor> sharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static SharedPreferencesStoreFactory create(PreferencesModule module,
            Provider<Context> contextProvider,
            Provider<PrefsAccessor> sharedPreferencesProvider) {
        return new SharedPreferencesStoreFactory(module, contextProvider, sharedPreferencesProvider);
    }

    public static MapFeatureToggle provide(PreferencesModule module, Context context, PrefsAccessor sharedPreferences) {
        // A null result from provideVenueGuideStore is converted into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                module.provideVenueGuideStore(context, sharedPreferences));
    }

    @Override
    public MapFeatureToggle get() {
        // The Context provider is queried before the PrefsAccessor provider on every call.
        return provide(module, contextProvider.get(), sharedPreferencesProvider.get());
    }

}

/*
 * Creates a OneTrustFeatureToggle by passing a Context and a PrefsAccessor to
 * PreferencesModule.provideCacheStore. The two providers are held until get(), which resolves both
 * and delegates to the static provide. SharedPreferencesStoreFactory follows the same path into
 * provideVenueGuideStore.
 */
package di.viewmodel;

import android.content.Context;

import app.glue.PrefsAccessor;
import app.onetrust.OneTrustFeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<OneTrustFeatureToggle> {
    private final PreferencesModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PrefsAccessor> sharedPreferencesProvider;

    public PreferencesStoreFactory(PreferencesModule module,
            Provider<Context> contextProvider,
            Provider<PrefsAccessor> sharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static PreferencesStoreFactory create(PreferencesModule module,
            Provider<Context> contextProvider,
            Provider<PrefsAccessor> sharedPreferencesProvider) {
        return new PreferencesStoreFactory(module, contextProvider, sharedPreferencesProvider);
    }

    public static OneTrustFeatureToggle provide(PreferencesModule module, Context context,
            PrefsAccessor sharedPreferences) {
        // checkNotNullFromProvides turns a null store from provideCacheStore into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                module.provideCacheStore(context, sharedPreferences));
    }

    @Override
    public OneTrustFeatureToggle get() {
        // The Context is resolved before the PrefsAccessor, since Java evaluates arguments left to
        // right. Both are fetched again on each call.
        return provide(module, contextProvider.get(), sharedPreferencesProvider.get());
    }

}

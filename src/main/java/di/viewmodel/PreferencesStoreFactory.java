package di.viewmodel;

import android.content.Context;

import app.glue.PrefsAccessor;
import app.onetrust.OneTrustFeatureToggle;

import c30.e_2;
import c30.i_2;

import javax.inject.Provider;

/**
 * Yields the feature toggle returned by provideCacheStore. It takes the same inputs as
 * SharedPreferencesStoreFactory but calls a different module method.
 */
public final class PreferencesStoreFactory implements e_2<OneTrustFeatureToggle> {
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
        return i_2.e(
                module.provideCacheStore(context, sharedPreferences));
    }

    /**
     * Context and PrefsAccessor are resolved again on every call, in that order. This class caches
     * nothing.
     */
    @Override
    public OneTrustFeatureToggle get() {
        return provide(module, contextProvider.get(), sharedPreferencesProvider.get());
    }

}

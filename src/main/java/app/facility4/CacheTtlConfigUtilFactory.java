/*
 * Dagger Factory for CacheTtlConfigUtil: it stores a Context provider and a PrefsAccessor
 * provider, and each get resolves both and passes them to newInstance, which constructs a new
 * CacheTtlConfigUtil per call.
 */
package app.facility4;

import android.content.Context;

import app.glue.PrefsAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheTtlConfigUtilFactory implements Factory<CacheTtlConfigUtil> {

    private final Provider<Context> appContextProvider;
    private final Provider<PrefsAccessor> sharedPreferenceUtilityWrapperProvider;

    public CacheTtlConfigUtilFactory(Provider<Context> appContextProvider, Provider<PrefsAccessor> sharedPreferenceUtilityWrapperProvider) {
        this.appContextProvider = appContextProvider;
        this.sharedPreferenceUtilityWrapperProvider = sharedPreferenceUtilityWrapperProvider;
    }

    public static CacheTtlConfigUtilFactory create(Provider<Context> appContextProvider, Provider<PrefsAccessor> sharedPreferenceUtilityWrapperProvider) {
        return new CacheTtlConfigUtilFactory(appContextProvider, sharedPreferenceUtilityWrapperProvider);
    }

    public static CacheTtlConfigUtil newInstance(Context appContext, PrefsAccessor sharedPreferenceUtilityWrapper) {
        return new CacheTtlConfigUtil(appContext, sharedPreferenceUtilityWrapper);
    }

    /**
     * The context is resolved before the PrefsAccessor, matching the constructor's argument order;
     * newInstance can be used directly when both are already at hand.
     */
    @Override
    public CacheTtlConfigUtil get() {
        return newInstance(appContextProvider.get(), sharedPreferenceUtilityWrapperProvider.get());
    }

}

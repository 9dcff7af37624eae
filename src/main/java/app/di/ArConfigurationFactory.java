/*
 * Supplies the AR plugin configuration to the dependency graph by resolving the navigation entry
 * builder provider and passing the builder it returns to AppModule's provideArConfiguration. get()
 * resolves that dependency again on every call and delegates to the static provide method. That
 * method turns a null result from the module into an exception.
 */
package app.di;

import com.evtetec.hkdlar.HKDLARConfiguration;
import com.evtetec.hkdlar.HKDLARNavEntriesBuilderProviderImpl;

import javax.inject.Provider;

/**
 * Provides the configuration for the AR plugin, built from the navigation entry builder provider.
 *
 * <p>Host module: {@link AppModule}</p>
 */
public final class ArConfigurationFactory implements dagger.internal.Factory<HKDLARConfiguration> {

    private final AppModule module;
    /**
     * Stored unresolved, so building the factory does not create the builder; it is fetched only
     * inside get().
     */
    private final Provider<HKDLARNavEntriesBuilderProviderImpl> arNavEntriesBuilderProviderImplProvider;

    public ArConfigurationFactory(AppModule module,
            Provider<HKDLARNavEntriesBuilderProviderImpl> arNavEntriesBuilderProviderImplProvider) {
        this.module = module;
        this.arNavEntriesBuilderProviderImplProvider = arNavEntriesBuilderProviderImplProvider;
    }

    public static ArConfigurationFactory create(AppModule module,
            Provider<HKDLARNavEntriesBuilderProviderImpl> arNavEntriesBuilderProviderImplProvider) {
        return new ArConfigurationFactory(module, arNavEntriesBuilderProviderImplProvider);
    }

    @Override
    public HKDLARConfiguration get() {
        return provideArConfiguration(module, arNavEntriesBuilderProviderImplProvider.get());
    }

    /**
     * A caller can use this with a concrete builder instead of a provider; the module result is
     * checked for null either way.
     */
    public static HKDLARConfiguration provideArConfiguration(AppModule module,
            HKDLARNavEntriesBuilderProviderImpl arNavEntriesBuilderProviderImpl) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideArConfiguration(arNavEntriesBuilderProviderImpl));
    }
}

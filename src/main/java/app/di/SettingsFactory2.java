/*
 * Dagger factory that builds the EnvironmentSelector from a Context, a ParkLibSecretConfig and a
 * StringResolver through EnvironmentModule.provideAppSettings. It takes no environment as input
 * itself: EnvironmentFactory turns its selector into a ProfileEnvironment2, from which other
 * factories here derive their configs.
 */
package app.di;

import android.content.Context;

import com.evtetec.wdpro.commons.settings.EnvironmentSelector;
import app.crypto.StringResolver;
import app.dashboard3.ParkLibSecretConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory2 implements Factory<EnvironmentSelector> {
    private final EnvironmentModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the ParkLibSecretConfig that the module receives as its second argument.
     */
    private final Provider<ParkLibSecretConfig> parkLibSecretConfigProvider;

    /**
     * Supplies the StringResolver, the type that DecryptionHandlerFactory builds from an
     * EncryptedAssetReader.
     */
    private final Provider<StringResolver> decryptionHandlerProvider;

    public SettingsFactory2(EnvironmentModule module, Provider<Context> contextProvider,
                            Provider<ParkLibSecretConfig> parkLibSecretConfigProvider,
                            Provider<StringResolver> decryptionHandlerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.parkLibSecretConfigProvider = parkLibSecretConfigProvider;
        this.decryptionHandlerProvider = decryptionHandlerProvider;
    }

    public static SettingsFactory2 create(EnvironmentModule module,
                                          Provider<Context> contextProvider,
                                          Provider<ParkLibSecretConfig> parkLibSecretConfigProvider,
                                          Provider<StringResolver> decryptionHandlerProvider) {
        return new SettingsFactory2(module, contextProvider, parkLibSecretConfigProvider, decryptionHandlerProvider);
    }

    public static EnvironmentSelector provideSettings(EnvironmentModule module, Context context,
                                                      ParkLibSecretConfig parkLibSecretConfig,
                                                      StringResolver decryptionHandler) {
        // A null EnvironmentSelector throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideAppSettings(context, parkLibSecretConfig, decryptionHandler));
    }

    @Override
    public EnvironmentSelector get() {
        // Queries the Context, secret-config and resolver Providers left to right on each call,
        // then asks the module for a new selector.
        return provideSettings(module, contextProvider.get(), parkLibSecretConfigProvider.get(), decryptionHandlerProvider.get());
    }
}

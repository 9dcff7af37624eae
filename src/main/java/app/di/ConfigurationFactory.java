/*
 * Dagger factory that assembles the AppConfigManager from five inputs: the Context, the AppConfig,
 * a path String, the AppVersionChecker and the EncryptedAssetReader. get() resolves all five
 * Providers and hands their values to AppModule.provideVendomaticService, which builds the
 * manager. The factory keeps none of the results.
 */
package app.di;

import android.content.Context;

import com.evtetec.wdpro.commons.AppConfig;
import app.crypto.EncryptedAssetReader;
import app.facility4.AppConfigManager;
import app.glue.AppVersionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationFactory implements Factory<AppConfigManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppConfig> parkAppConfigurationProvider;

    /**
     * A bare Provider<String>: Dagger tells String bindings apart only by qualifier, so this
     * receives whichever String binding the component wired for this parameter.
     */
    private final Provider<String> pathProvider;

    private final Provider<AppVersionChecker> appVersionUtilsProvider;

    /**
     * Passed straight through to the module along with the other four inputs; the factory does no
     * decryption itself.
     */
    private final Provider<EncryptedAssetReader> decryptionHandlerProvider;

    public ConfigurationFactory(AppModule module, Provider<Context> contextProvider,
                                Provider<AppConfig> parkAppConfigurationProvider,
                                Provider<String> pathProvider,
                                Provider<AppVersionChecker> appVersionUtilsProvider,
                                Provider<EncryptedAssetReader> decryptionHandlerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.parkAppConfigurationProvider = parkAppConfigurationProvider;
        this.pathProvider = pathProvider;
        this.appVersionUtilsProvider = appVersionUtilsProvider;
        this.decryptionHandlerProvider = decryptionHandlerProvider;
    }

    public static ConfigurationFactory create(AppModule module,
                                              Provider<Context> contextProvider,
                                              Provider<AppConfig> parkAppConfigurationProvider,
                                              Provider<String> pathProvider,
                                              Provider<AppVersionChecker> appVersionUtilsProvider,
                                              Provider<EncryptedAssetReader> decryptionHandlerProvider) {
        return new ConfigurationFactory(module, contextProvider, parkAppConfigurationProvider, pathProvider, appVersionUtilsProvider, decryptionHandlerProvider);
    }

    public static AppConfigManager provideConfiguration(AppModule module,
                                                        Context context,
                                                        AppConfig parkAppConfiguration,
                                                        String path,
                                                        AppVersionChecker appVersionUtils,
                                                        EncryptedAssetReader decryptionHandler) {
        // The five values go to the module in the same order as the parameters are declared. A
        // null AppConfigManager throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideVendomaticService(context, parkAppConfiguration, path, appVersionUtils, decryptionHandler));
    }

    @Override
    public AppConfigManager get() {
        // Evaluated left to right: Context, AppConfig, path, version checker, then asset reader.
        // Each Provider is queried once per call.
        return provideConfiguration(module, contextProvider.get(), parkAppConfigurationProvider.get(), pathProvider.get(), appVersionUtilsProvider.get(), decryptionHandlerProvider.get());
    }
}

/*
 * Dagger factory that produces a StringResolver from an EncryptedAssetReader by calling
 * AppModule.provideBuildConfigReader.
 */
package app.di;

import app.crypto.EncryptedAssetReader;
import app.crypto.StringResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DecryptionHandlerFactory implements Factory<StringResolver> {
    private final AppModule module;

    /**
     * Supplies the EncryptedAssetReader; ConfigurationFactory draws the same type as an input to
     * the AppConfigManager.
     */
    private final Provider<EncryptedAssetReader> aesDecryptionHandlerProvider;

    public DecryptionHandlerFactory(AppModule module,
                                    Provider<EncryptedAssetReader> aesDecryptionHandlerProvider) {
        this.module = module;
        this.aesDecryptionHandlerProvider = aesDecryptionHandlerProvider;
    }

    public static DecryptionHandlerFactory create(AppModule module,
                                                  Provider<EncryptedAssetReader> aesDecryptionHandlerProvider) {
        return new DecryptionHandlerFactory(module, aesDecryptionHandlerProvider);
    }

    public static StringResolver provideDecryptionHandler(AppModule module,
                                                          EncryptedAssetReader decryptionHandler) {
        // The reader is passed to the module unchanged; a null StringResolver throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideBuildConfigReader(decryptionHandler));
    }

    @Override
    public StringResolver get() {
        // Each get() fetches the reader and calls the module again; nothing is cached here.
        return provideDecryptionHandler(module, aesDecryptionHandlerProvider.get());
    }
}

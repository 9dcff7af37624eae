/*
 * Supplies a DeepLinkHandlerImpl built from a DeepLinkConfig provider. Each get() call asks the
 * provider for a config and wraps it in a new handler, so whether the config is shared depends
 * only on how that provider is scoped.
 */
package app.deeplink.di;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig;

import javax.inject.Provider;

public final class DeepLinkConfigFactory implements Factory<DeepLinkHandlerImpl> {
    private final Provider<DeepLinkConfig> deepLinkConfigProvider;

    public DeepLinkConfigFactory(Provider<DeepLinkConfig> deepLinkConfigProvider) {
        this.deepLinkConfigProvider = deepLinkConfigProvider;
    }

    public static DeepLinkConfigFactory create(Provider<DeepLinkConfig> deepLinkConfig) {
        return new DeepLinkConfigFactory(deepLinkConfig);
    }

    /**
     * Builds the handler straight from a config the caller already holds, with no provider
     * involved.
     */
    public static DeepLinkHandlerImpl newInstance(DeepLinkConfig deepLinkConfig) {
        return new DeepLinkHandlerImpl(deepLinkConfig);
    }

    @Override
    public DeepLinkHandlerImpl get() {
        return newInstance(deepLinkConfigProvider.get());
    }
}

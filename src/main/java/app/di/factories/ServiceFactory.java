/*
 * Supplies a UiConfigRepository2 for injection. Each get() call pulls an OnePlatformUiConfigReader
 * from the provider and wraps it in a new repository, so the repository is never cached here.
 */
package app.di.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<UiConfigRepository2> {
    private final Provider<OnePlatformUiConfigReader> provider;

    public ServiceFactory(Provider<OnePlatformUiConfigReader> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider<OnePlatformUiConfigReader> provider) {
        return new ServiceFactory(provider);
    }

    /**
     * Builds the repository directly from a reader the caller already holds.
     */
    public static UiConfigRepository2 newInstance(OnePlatformUiConfigReader onePlatformUiConfigReader) {
        return new UiConfigRepository2(onePlatformUiConfigReader);
    }

    @Override
    public UiConfigRepository2 get() {
        return newInstance(provider.get());
    }
}

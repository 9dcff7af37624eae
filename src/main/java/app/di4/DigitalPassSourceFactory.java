/*
 * Dagger factory that takes a DigitalPassEnrollmentSource from its provider on each get and
 * returns the wrapper the FinderModule builds from it. The static create and provide methods let
 * callers build the factory, or the value, without an instance of this class.
 */
package app.di4;

import app.device.DigitalPassEnrollmentSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import onboarding2.ClientCardSourceWrapper;

/**
 * Turns the digital pass enrollment source into a ClientCardSourceWrapper through the module's
 * provideDigitalPassClientCardSource.
 */
public final class DigitalPassSourceFactory implements Factory<ClientCardSourceWrapper> {
    private final FinderModule module;
    /**
     * Held as a Provider, so the source is looked up only when get runs, not when the factory is
     * built.
     */
    private final Provider<DigitalPassEnrollmentSource> digitalPassSourceProvider;

    public DigitalPassSourceFactory(FinderModule module, Provider<DigitalPassEnrollmentSource> digitalPassSourceProvider) {
        this.module = module;
        this.digitalPassSourceProvider = digitalPassSourceProvider;
    }

    public static DigitalPassSourceFactory create(FinderModule module, Provider<DigitalPassEnrollmentSource> digitalPassSourceProvider) {
        return new DigitalPassSourceFactory(module, digitalPassSourceProvider);
    }

    public static ClientCardSourceWrapper provideDigitalPassSource(FinderModule instance, DigitalPassEnrollmentSource digitalPassSource) {
        // Throws NullPointerException if the module returns null for the given source.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDigitalPassClientCardSource(digitalPassSource));
    }

    @Override
    public ClientCardSourceWrapper get() {
        // The provider is asked again on each call; whether this yields a new instance depends on
        // that provider's binding.
        return provideDigitalPassSource(module, digitalPassSourceProvider.get());
    }
}

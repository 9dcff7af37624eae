/*
 * Supplies an OnePlatformUiConfigReader for injection. Each get() call takes a Context from the
 * provider and builds a new reader from it, so readers are never shared by this class.
 */
package app.di.factories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<OnePlatformUiConfigReader> {
    private final Provider<Context> provider;

    public ContextServiceFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    public static ContextServiceFactory create(Provider<Context> context) {
        return new ContextServiceFactory(context);
    }

    /**
     * Builds the reader directly from a Context the caller already holds.
     */
    public static OnePlatformUiConfigReader newInstance(Context context) {
        return new OnePlatformUiConfigReader(context);
    }

    @Override
    public OnePlatformUiConfigReader get() {
        return newInstance(provider.get());
    }
}

/*
 * Supplies a LocalSessionDataSource for injection. Each get() call takes the current Context from
 * the provider and builds a new data source from it.
 */
package app.di.factories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<LocalSessionDataSource> {
    private final Provider<Context> provider;

    public ContextFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    public static ContextFactory create(Provider<Context> context) {
        return new ContextFactory(context);
    }

    /**
     * Builds the data source directly from a Context the caller already holds.
     */
    public static LocalSessionDataSource newInstance(Context context) {
        return new LocalSessionDataSource(context);
    }

    @Override
    public LocalSessionDataSource get() {
        return newInstance(provider.get());
    }
}

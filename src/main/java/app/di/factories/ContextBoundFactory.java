/*
 * Supplies a SessionRepository for injection. Each get() call pulls a LocalSessionDataSource from
 * the provider and wraps it in a new repository.
 */
package app.di.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<SessionRepository> {
    private final Provider<LocalSessionDataSource> provider;

    public ContextBoundFactory(Provider<LocalSessionDataSource> provider) {
        this.provider = provider;
    }

    public static ContextBoundFactory create(Provider<LocalSessionDataSource> sessionDataSource) {
        return new ContextBoundFactory(sessionDataSource);
    }

    /**
     * Lets callers build the repository directly from an existing data source, without a provider.
     */
    public static SessionRepository newInstance(LocalSessionDataSource sessionDataSource) {
        return new SessionRepository(sessionDataSource);
    }

    @Override
    public SessionRepository get() {
        return newInstance(provider.get());
    }
}

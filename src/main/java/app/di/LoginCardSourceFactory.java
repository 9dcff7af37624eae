/*
 * Dagger factory that exposes a LoginCardSource as a CardSource through
 * DashboardModule.provideLoginCardSource.
 */
package app.di;

import com.evtetec.wdpro.support.dashboard.CardSource;

import app.dashboard2.LoginCardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginCardSourceFactory implements Factory<CardSource> {
    private final DashboardModule module;

    /**
     * Supplies the concrete LoginCardSource, which is fetched on each get().
     */
    private final Provider<LoginCardSource> loginSourceProvider;

    public LoginCardSourceFactory(DashboardModule module,
                                  Provider<LoginCardSource> loginSourceProvider) {
        this.module = module;
        this.loginSourceProvider = loginSourceProvider;
    }

    public static LoginCardSourceFactory create(DashboardModule module,
                                                Provider<LoginCardSource> loginSourceProvider) {
        return new LoginCardSourceFactory(module, loginSourceProvider);
    }

    public static CardSource provideLoginCardSource(DashboardModule module,
                                                    LoginCardSource loginSource) {
        // Follows the same pattern as the other CardSource factories here, fed with the login
        // source; a null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideLoginCardSource(loginSource));
    }

    @Override
    public CardSource get() {
        // Builds a new CardSource on every call unless the binding is scoped; the factory itself
        // keeps nothing.
        return provideLoginCardSource(module, loginSourceProvider.get());
    }
}

package app.di;

import com.evtetec.wdpro.support.dashboard.CardSource;

import app.dashboard2.LoginCardSource;

import c30.e_2;
import c30.i_2;

import javax.inject.Provider;

/**
 * Wraps a LoginCardSource as a CardSource. Sibling factories yield the same CardSource type from
 * other sources.
 */
public final class LoginCardSourceFactory implements e_2<CardSource> {
    private final DashboardModule module;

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

    /**
     * Static entry for callers that already hold the source, skipping the Provider lookup.
     */
    public static CardSource provideLoginCardSource(DashboardModule module,
                                                    LoginCardSource loginSource) {
        return i_2.e(module.provideLoginSource(loginSource));
    }

    @Override
    public CardSource get() {
        return provideLoginCardSource(module, loginSourceProvider.get());
    }
}

/*
 * Builds a LoginEventListener for Dagger: get() pulls one value from each of four stored providers
 * and passes them, in constructor order, to newInstance.
 */
package app.injection2;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import analytics3.BrazeService;
import dagger.internal.Factory;
import app.permissions3.PermissionStatus;
import locale.LocaleKey;

import javax.inject.Provider;

public final class SignInCoordinatorFactory implements Factory<LoginEventListener> {
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<BrazeService> brazeHelperProvider;
    private final Provider<LocaleKey> disneyLocaleProvider;
    private final Provider<PermissionStatus> apptentiveSignInHandlerProvider;

    public SignInCoordinatorFactory(Provider<AuthenticationManager> provider, Provider<BrazeService> provider2, Provider<LocaleKey> provider3, Provider<PermissionStatus> provider4) {
        this.authenticationManagerProvider = provider;
        this.brazeHelperProvider = provider2;
        this.disneyLocaleProvider = provider3;
        this.apptentiveSignInHandlerProvider = provider4;
    }

    /**
     * Same as the constructor; each call gives a new factory holding the four providers without
     * calling them.
     */
    public static SignInCoordinatorFactory create(Provider<AuthenticationManager> provider, Provider<BrazeService> provider2, Provider<LocaleKey> provider3, Provider<PermissionStatus> provider4) {
        return new SignInCoordinatorFactory(provider, provider2, provider3, provider4);
    }

    public static LoginEventListener newInstance(AuthenticationManager authenticationManager, BrazeService brazeHelper, LocaleKey disneyLocale, PermissionStatus apptentiveSignInHandler) {
        return new LoginEventListener(authenticationManager, brazeHelper, disneyLocale, apptentiveSignInHandler);
    }

    @Override // javax.inject.Provider
    public LoginEventListener get() {
        // All four dependencies are resolved eagerly on every call, with no Lazy wrappers. Each
        // get() therefore builds a new listener and makes one get() call on each provider. An
        // exception from any provider propagates, and no listener is returned.
        return newInstance(this.authenticationManagerProvider.get(), this.brazeHelperProvider.get(), this.disneyLocaleProvider.get(), this.apptentiveSignInHandlerProvider.get());
    }
}

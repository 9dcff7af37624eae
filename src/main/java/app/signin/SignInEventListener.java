package app.signin;

import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;
import com.google.common.collect.Sets;
import com.squareup.otto.StickyEventBus;

import javax.inject.Inject;

import app.settings.AppSettings;

/**
 * Listens to authentication events and posts a {@link SignInEvent} on otto's bus when the user has to
 * sign in.
 */
public class SignInEventListener implements AuthenticatorListener {

    /**
     * Carries no data, so only its type tells handlers what happened.
     */
    public static class SignInEvent {}

    private final AppSettings finderConfiguration;
    private final StickyEventBus bus;

    @Inject
    public SignInEventListener(StickyEventBus bus, AppSettings finderConfiguration) {
        this.bus = bus;
        this.finderConfiguration = finderConfiguration;
    }

    @Override
    public void onNewUserData() {
    }

    @Override
    public void showSignIn() {
        // A fresh event object is built on every call, so two sign-in requests never share one
        // instance.
        SignInEvent signInEvent = new SignInEvent();

        // The array passed here holds exactly one fixed string.
        bus.postSticky(signInEvent, Sets.newHashSet(new String[]{"com.evtetec.wdpro.httpclient.authentication.signInEvent"}));
    }
}

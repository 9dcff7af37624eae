/*
 * Reacts to authentication callbacks. When sign-in is requested, it posts a
 * DisplaySignInScreenEvent through postSticky on the injected StickyEventBus, and it ignores new
 * user data.
 */
package com.evtetec.wdpro.park.httpclient.authentication;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.google.common.collect.Sets;
import com.squareup.otto.StickyEventBus;

import javax.inject.Inject;

/**
 * Authenticator SignIn handler
 */
public class AuthenticatorHandler implements AuthenticatorListener {

  public static class DisplaySignInScreenEvent {
  }

  private final StickyEventBus stickyEventBus;
  private final FinderConfiguration finderConfiguration;

  @Inject
  public AuthenticatorHandler(final StickyEventBus stickyEventBus,
      final FinderConfiguration finderConfiguration) {
    this.stickyEventBus = stickyEventBus;
    this.finderConfiguration = finderConfiguration;
  }

  @Override
  public void showSignIn() {
    DLog.d("showSignIn called.");
    // The event carries no fields. The set holds the single tag string that is passed along with
    // the sticky post.
    stickyEventBus.postSticky(new DisplaySignInScreenEvent(), Sets.newHashSet("com.evtetec.wdpro.httpclient.authentication.signInEvent"));
  }

  @Override
  public void onNewUserData() {
    // DO NOTHING
  }

}

/*
 * Dagger factory that builds EnableSubscriptionListInteractorImpl from a messaging provider and an
 * authentication provider. create only wraps the two providers; nothing is resolved until get is
 * called.
 */
package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableSubscriptionListInteractorImpl_Factory implements Factory<EnableSubscriptionListInteractorImpl> {
  private final Provider<RefUnifyMessaging> refUnifyMessagingProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public EnableSubscriptionListInteractorImpl_Factory(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.refUnifyMessagingProvider = refUnifyMessagingProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public EnableSubscriptionListInteractorImpl get() {
    // Each call builds a new interactor through the static helper.
    return provideInstance(refUnifyMessagingProvider, authenticationManagerProvider);
  }

  public static EnableSubscriptionListInteractorImpl provideInstance(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    // Both providers are asked for their values at this point, once per interactor built.
    return new EnableSubscriptionListInteractorImpl(refUnifyMessagingProvider.get(), authenticationManagerProvider.get());
  }

  public static EnableSubscriptionListInteractorImpl_Factory create(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    // Static entry point used to wire this factory into a component.
    return new EnableSubscriptionListInteractorImpl_Factory(refUnifyMessagingProvider, authenticationManagerProvider);
  }
}

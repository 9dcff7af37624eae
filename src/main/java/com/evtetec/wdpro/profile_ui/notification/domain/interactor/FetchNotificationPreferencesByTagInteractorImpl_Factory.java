/*
 * Dagger factory that builds FetchNotificationPreferencesByTagInteractorImpl from a messaging
 * provider and an authentication provider. create only wraps the two providers; nothing is
 * resolved until get is called.
 */
package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchNotificationPreferencesByTagInteractorImpl_Factory implements Factory<FetchNotificationPreferencesByTagInteractorImpl> {
  private final Provider<RefUnifyMessaging> refUnifyMessagingProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public FetchNotificationPreferencesByTagInteractorImpl_Factory(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.refUnifyMessagingProvider = refUnifyMessagingProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public FetchNotificationPreferencesByTagInteractorImpl get() {
    // Each call builds a new interactor through the static helper.
    return provideInstance(refUnifyMessagingProvider, authenticationManagerProvider);
  }

  public static FetchNotificationPreferencesByTagInteractorImpl provideInstance(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    // Both providers are asked for their values at this point, once per interactor built.
    return new FetchNotificationPreferencesByTagInteractorImpl(refUnifyMessagingProvider.get(), authenticationManagerProvider.get());
  }

  public static FetchNotificationPreferencesByTagInteractorImpl_Factory create(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    // Static entry point used to wire this factory into a component.
    return new FetchNotificationPreferencesByTagInteractorImpl_Factory(refUnifyMessagingProvider, authenticationManagerProvider);
  }
}

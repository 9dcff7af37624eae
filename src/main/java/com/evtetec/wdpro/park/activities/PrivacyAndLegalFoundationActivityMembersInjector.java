/*
 * Fills a PrivacyAndLegalFoundationActivity's permission toggle and consent manager fields from
 * two providers held since construction. injectMembers fetches one value from each provider on
 * every call and hands it to the matching static setter, toggle first and consent manager second.
 * The static setters can also be called directly with ready objects. Both fields are written
 * directly, so they must stay non-private within this package.
 */
package com.evtetec.wdpro.park.activities;

import app.config.injection.ConsentManager;
import app.permissions3.PermissionToggle;
import javax.inject.Provider;

public final class PrivacyAndLegalFoundationActivityMembersInjector implements dagger.MembersInjector<PrivacyAndLegalFoundationActivity>  {
  private final Provider<PermissionToggle> genericMapPrivacyPermissionHandlerProvider;

  private final Provider<ConsentManager> oneTrustManagerProvider;

  public PrivacyAndLegalFoundationActivityMembersInjector(
      Provider<PermissionToggle> genericMapPrivacyPermissionHandlerProvider,
      Provider<ConsentManager> oneTrustManagerProvider) {
    this.genericMapPrivacyPermissionHandlerProvider = genericMapPrivacyPermissionHandlerProvider;
    this.oneTrustManagerProvider = oneTrustManagerProvider;
  }

  @Override
  public void injectMembers(PrivacyAndLegalFoundationActivity instance) {
    injectGenericMapPrivacyPermissionHandler(instance,
        genericMapPrivacyPermissionHandlerProvider.get());
    injectOneTrustManager(instance, oneTrustManagerProvider.get());
  }
  public static void injectGenericMapPrivacyPermissionHandler(
      PrivacyAndLegalFoundationActivity instance,
      PermissionToggle genericMapPrivacyPermissionHandler) {
    instance.genericMapPrivacyPermissionHandler = genericMapPrivacyPermissionHandler;
  }

  public static void injectOneTrustManager(PrivacyAndLegalFoundationActivity instance,
      ConsentManager oneTrustManager) {
    instance.oneTrustManager = oneTrustManager;
  }
}

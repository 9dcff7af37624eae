package com.evtetec.wdpro.park.activities;

import app.config.injection.ConsentManager;
import app.permissions3.PermissionToggle;

/**
 * Sets the permission toggle and the consent manager on an existing activity. Both must be set
 * before the activity uses them.
 */
public final class PrivacyAndLegalFoundationActivityMembersInjector implements dagger.MembersInjector<PrivacyAndLegalFoundationActivity>  {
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

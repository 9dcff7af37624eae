/*
 * Static setters that assign an AboutActivity's settings object and app configuration by writing
 * its fields directly, so both fields must stay non-private and in this package.
 */
package com.evtetec.wdpro.park.activities;

import app.settings.AppSettings;

import com.evtetec.wdpro.commons.AppConfig;

public final class AboutActivityMembersInjector implements dagger.MembersInjector<AboutActivity>  {
  public static void injectFinderConfiguration(AboutActivity instance,
      AppSettings finderConfiguration) {
    instance.finderConfiguration = finderConfiguration;
  }

  public static void injectParkAppConfiguration(AboutActivity instance,
      AppConfig parkAppConfiguration) {
    instance.parkAppConfiguration = parkAppConfiguration;
  }
}

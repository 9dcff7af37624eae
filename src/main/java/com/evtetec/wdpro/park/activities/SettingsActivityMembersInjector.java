/*
 * Assigns the FeatureFlags object to a SettingsActivity's settingsFragment field with a direct
 * field write.
 */
package com.evtetec.wdpro.park.activities;

import app.about.FeatureFlags;

public final class SettingsActivityMembersInjector implements dagger.MembersInjector<SettingsActivity>  {
  public static void injectSettingsFragment(SettingsActivity instance,
      FeatureFlags settingsFragment) {
    instance.settingsFragment = settingsFragment;
  }
}

/*
 * Writes the supplied SettingsFragment directly into SettingsActivity's settingsFragment field,
 * with no null check.
 */
package com.evtetec.wdpro.park.activities;

import com.evtetec.wdpro.park.fragments.SettingsFragment;

public final class SettingsActivity_MembersInjector  {
  public static void injectSettingsFragment(SettingsActivity instance,
      SettingsFragment settingsFragment) {
    instance.settingsFragment = settingsFragment;
  }
}

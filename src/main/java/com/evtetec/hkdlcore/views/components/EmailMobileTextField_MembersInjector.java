/*
 * Sets the config field of an existing EmailMobileTextField through Dagger's MembersInjector
 * interface. injectMembers takes one HKDLCoreConfig from the stored provider and hands it to
 * injectConfig, which assigns the field.
 */
package com.evtetec.hkdlcore.views.components;

import dagger.MembersInjector;

import com.evtetec.hkdlcore.di.HKDLCoreConfig;

import javax.inject.Provider;

public final class EmailMobileTextField_MembersInjector implements MembersInjector<EmailMobileTextField> {
  private final Provider<HKDLCoreConfig> configProvider;

  public EmailMobileTextField_MembersInjector(Provider<HKDLCoreConfig> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<EmailMobileTextField> create(
      Provider<HKDLCoreConfig> configProvider) {
    return new EmailMobileTextField_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(EmailMobileTextField instance) {
    injectConfig(instance, configProvider.get());
  }

  public static void injectConfig(EmailMobileTextField instance, HKDLCoreConfig config) {
    // The field must be reachable from this package for this assignment to work, and a null
    // instance makes this line throw NullPointerException.
    instance.config = config;
  }
}

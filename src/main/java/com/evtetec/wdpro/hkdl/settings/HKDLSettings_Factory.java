/*
 * Supplies HKDLSettings to dependency injection: each get() constructs a new instance from the
 * context and locale providers, then runs the members injector on it. Because init runs inside the
 * constructor, it sees only the constructor arguments and never the members injected afterwards.
 */
package com.evtetec.wdpro.hkdl.settings;

import android.content.Context;

import com.evtetec.wdpro.facility.i18n.DisneyLocale;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLSettings_Factory implements Factory<HKDLSettings> {
  private final MembersInjector<HKDLSettings> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DisneyLocale> localeProvider;

  public HKDLSettings_Factory(
      MembersInjector<HKDLSettings> membersInjector,
      Provider<Context> contextProvider,
      Provider<DisneyLocale> localeProvider) {
    // These asserts run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public HKDLSettings get() {
    HKDLSettings instance = new HKDLSettings(contextProvider.get(), localeProvider.get());
    // Injection happens after construction, so injected members are set only once the constructor
    // has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HKDLSettings> create(
      MembersInjector<HKDLSettings> membersInjector,
      Provider<Context> contextProvider,
      Provider<DisneyLocale> localeProvider) {
    return new HKDLSettings_Factory(membersInjector, contextProvider, localeProvider);
  }
}

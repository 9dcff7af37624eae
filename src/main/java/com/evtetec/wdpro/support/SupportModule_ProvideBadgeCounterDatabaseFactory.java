/*
 * Provides BadgeCounterDatabase through Dagger's Factory. get takes a Context from its provider
 * and hands it to SupportModule.provideBadgeCounterDatabase, which builds the Room database. The
 * factory keeps no result, so every get calls the module and builds a new database object.
 */
package com.evtetec.wdpro.support;

import android.content.Context;

import com.evtetec.wdpro.support.badging.BadgeCounterDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideBadgeCounterDatabaseFactory implements Factory<BadgeCounterDatabase> {
  private final SupportModule module;

  private final Provider<Context> contextProvider;

  public SupportModule_ProvideBadgeCounterDatabaseFactory(SupportModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BadgeCounterDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static BadgeCounterDatabase provideInstance(SupportModule module,
      Provider<Context> contextProvider) {
    // The Context is looked up at get time, not at construction.
    return proxyProvideBadgeCounterDatabase(module, contextProvider.get());
  }

  public static SupportModule_ProvideBadgeCounterDatabaseFactory create(SupportModule module,
      Provider<Context> contextProvider) {
    return new SupportModule_ProvideBadgeCounterDatabaseFactory(module, contextProvider);
  }

  public static BadgeCounterDatabase proxyProvideBadgeCounterDatabase(SupportModule instance,
      Context context) {
    // A null from the module raises NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNull(
        instance.provideBadgeCounterDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

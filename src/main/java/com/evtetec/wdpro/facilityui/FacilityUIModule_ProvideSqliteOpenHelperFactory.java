/*
 * Builds the SQLite open helper by passing a Context and a locale to the module's provide method.
 * Each get() resolves both providers, first the context and then the locale, then calls the static
 * proxy method, which null-checks the module's result. The factory keeps no helper between calls,
 * so whether one helper is shared depends on how this factory is scoped where it is used.
 */
package com.evtetec.wdpro.facilityui;

import android.content.Context;

import com.evtetec.wdpro.commons.i18n.DisneyLocale;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideSqliteOpenHelperFactory implements Factory<DisneySqliteOpenHelper> {
  private final FacilityUIModule module;

  /**
   * Supplies the Android Context handed to the module; it is resolved once per get().
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the locale passed alongside the context; it is also resolved once per get().
   */
  private final Provider<DisneyLocale> localeProvider;

  public FacilityUIModule_ProvideSqliteOpenHelperFactory(FacilityUIModule module,
      Provider<Context> contextProvider, Provider<DisneyLocale> localeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public DisneySqliteOpenHelper get() {
    return provideInstance(module, contextProvider, localeProvider);
  }

  public static DisneySqliteOpenHelper provideInstance(FacilityUIModule module,
      Provider<Context> contextProvider, Provider<DisneyLocale> localeProvider) {
    // Java evaluates the arguments left to right, so the context provider is asked before the
    // locale provider; if the context provider throws, the locale is never requested.
    return proxyProvideSqliteOpenHelper(module, contextProvider.get(), localeProvider.get());
  }

  public static FacilityUIModule_ProvideSqliteOpenHelperFactory create(FacilityUIModule module,
      Provider<Context> contextProvider, Provider<DisneyLocale> localeProvider) {
    return new FacilityUIModule_ProvideSqliteOpenHelperFactory(module, contextProvider, localeProvider);
  }

  public static DisneySqliteOpenHelper proxyProvideSqliteOpenHelper(FacilityUIModule instance,
      Context context, DisneyLocale locale) {
    // A null helper from the module raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.provideSqliteOpenHelper(context, locale),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies HKDLCommerceDatabase to the graph: get() takes a Context from its provider and passes
 * it, with the module instance, to the module's provideCommerceDatabase method.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.commerce.hkdlcommercelib.repos.database.HKDLCommerceDatabase;

import dagger.internal.Provider;

public final class HKDLCommerceModule_ProvideCommerceDatabaseFactory implements Factory<HKDLCommerceDatabase> {
  private final HKDLCommerceModule module;

  private final Provider<Context> contextProvider;

  public HKDLCommerceModule_ProvideCommerceDatabaseFactory(HKDLCommerceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HKDLCommerceDatabase get() {
    // The Context is resolved and the module method runs again on every call, so whether callers
    // share one database depends on the module.
    return provideCommerceDatabase(module, contextProvider.get());
  }

  public static HKDLCommerceModule_ProvideCommerceDatabaseFactory create(HKDLCommerceModule module,
      Provider<Context> contextProvider) {
    return new HKDLCommerceModule_ProvideCommerceDatabaseFactory(module, contextProvider);
  }

  public static HKDLCommerceDatabase provideCommerceDatabase(HKDLCommerceModule instance,
      Context context) {
    // Throws NullPointerException if the module returns null, so a null database never reaches a
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCommerceDatabase(context));
  }
}

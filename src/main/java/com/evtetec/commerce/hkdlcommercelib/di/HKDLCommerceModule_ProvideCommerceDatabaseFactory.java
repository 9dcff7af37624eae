package com.evtetec.commerce.hkdlcommercelib.di;

import android.content.Context;

import c30.e_2;
import c30.i_2;

import com.evtetec.commerce.hkdlcommercelib.repos.database.HKDLCommerceDatabase;

import javax.inject.Provider;

public final class HKDLCommerceModule_ProvideCommerceDatabaseFactory implements e_2<HKDLCommerceDatabase> {
  private final HKDLCommerceModule module;

  private final Provider<Context> contextProvider;

  public HKDLCommerceModule_ProvideCommerceDatabaseFactory(HKDLCommerceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HKDLCommerceDatabase get() {
    // Each call asks contextProvider again and runs the module method again; nothing in this
    // factory caches the database it returns.
    return provideCommerceDatabase(module, contextProvider.get());
  }

  public static HKDLCommerceModule_ProvideCommerceDatabaseFactory create(HKDLCommerceModule module,
      Provider<Context> contextProvider) {
    return new HKDLCommerceModule_ProvideCommerceDatabaseFactory(module, contextProvider);
  }

  /**
   * Static so a module and Context already at hand can produce the database without a factory
   * instance.
   */
  public static HKDLCommerceDatabase provideCommerceDatabase(HKDLCommerceModule instance,
      Context context) {
    return i_2.e(instance.provideCommerceDatabase(context));
  }
}

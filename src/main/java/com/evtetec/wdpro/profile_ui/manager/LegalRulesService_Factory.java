/*
 * Builds a LegalRulesService from an Android Context supplied by its provider, creating a new
 * service each time get is called.
 */
package com.evtetec.wdpro.profile_ui.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalRulesService_Factory implements Factory<LegalRulesService> {
  private final Provider<Context> contextProvider;

  public LegalRulesService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegalRulesService get() {
    // Which Context reaches the service is decided by the binding behind contextProvider, not by
    // this factory.
    return newInstance(contextProvider.get());
  }

  public static LegalRulesService_Factory create(Provider<Context> contextProvider) {
    return new LegalRulesService_Factory(contextProvider);
  }

  public static LegalRulesService newInstance(Context context) {
    return new LegalRulesService(context);
  }
}

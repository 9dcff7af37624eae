/*
 * Provides the change notifier for FdsConfigDocument data. Unlike the CMS notifier it takes no
 * listeners or other inputs: get simply asks the module for a notifier and null-checks it.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.FdsConfigDocument;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeNotifier;

public final class DasDynamicDataConfigurationModule_ProvideConfigDynamicDataChangeNotifier$ma_das_cms_releaseFactory
    implements Factory<MagicAccessDynamicDataChangeNotifier<FdsConfigDocument>> {
  /**
   * The module is the only state held. Because no providers are stored, creating this factory
   * triggers no other bindings.
   */
  private final DasDynamicDataConfigurationModule module;

  public DasDynamicDataConfigurationModule_ProvideConfigDynamicDataChangeNotifier$ma_das_cms_releaseFactory(
      DasDynamicDataConfigurationModule module) {
    this.module = module;
  }

  @Override
  public MagicAccessDynamicDataChangeNotifier<FdsConfigDocument> get() {
    // Each call goes back to the module, so any reuse of one notifier object is up to the module
    // or the component's scoping.
    return provideConfigDynamicDataChangeNotifier$ma_das_cms_release(module);
  }

  public static DasDynamicDataConfigurationModule_ProvideConfigDynamicDataChangeNotifier$ma_das_cms_releaseFactory create(
      DasDynamicDataConfigurationModule module) {
    return new DasDynamicDataConfigurationModule_ProvideConfigDynamicDataChangeNotifier$ma_das_cms_releaseFactory(module);
  }

  public static MagicAccessDynamicDataChangeNotifier<FdsConfigDocument> provideConfigDynamicDataChangeNotifier$ma_das_cms_release(
      DasDynamicDataConfigurationModule instance) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigDynamicDataChangeNotifier$ma_das_cms_release());
  }
}

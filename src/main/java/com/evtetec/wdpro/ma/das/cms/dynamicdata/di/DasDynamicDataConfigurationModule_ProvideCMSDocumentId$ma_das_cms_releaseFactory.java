/*
 * Turns a DasCouchbaseChannel into a document id string. On each get call it passes the channel
 * from its provider to the module's provideCMSDocumentId$ma_das_cms_release method and null-checks
 * the answer.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCouchbaseChannel;

import javax.inject.Provider;

public final class DasDynamicDataConfigurationModule_ProvideCMSDocumentId$ma_das_cms_releaseFactory
    implements Factory<String> {
  private final DasDynamicDataConfigurationModule module;

  private final Provider<DasCouchbaseChannel> channelProvider;

  public DasDynamicDataConfigurationModule_ProvideCMSDocumentId$ma_das_cms_releaseFactory(
      DasDynamicDataConfigurationModule module, Provider<DasCouchbaseChannel> channelProvider) {
    this.module = module;
    this.channelProvider = channelProvider;
  }

  @Override
  public String get() {
    // Nothing is cached. Every call re-reads the channel provider, so a different channel value
    // yields whatever id the module computes for it.
    return provideCMSDocumentId$ma_das_cms_release(module, channelProvider.get());
  }

  public static DasDynamicDataConfigurationModule_ProvideCMSDocumentId$ma_das_cms_releaseFactory create(
      DasDynamicDataConfigurationModule module, Provider<DasCouchbaseChannel> channelProvider) {
    return new DasDynamicDataConfigurationModule_ProvideCMSDocumentId$ma_das_cms_releaseFactory(module, channelProvider);
  }

  public static String provideCMSDocumentId$ma_das_cms_release(
      DasDynamicDataConfigurationModule instance, DasCouchbaseChannel channel) {
    // A null id from the module throws NullPointerException here, so consumers of this String
    // binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCMSDocumentId$ma_das_cms_release(channel));
  }
}

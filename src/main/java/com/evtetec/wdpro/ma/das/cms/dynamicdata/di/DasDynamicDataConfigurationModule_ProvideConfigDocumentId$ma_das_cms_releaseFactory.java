/*
 * Derives the config document id string from a DasCouchbaseChannel. It mirrors the CMS document id
 * factory but calls the module's provideConfigDocumentId$ma_das_cms_release method instead,
 * null-checking the result on each get call.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCouchbaseChannel;

import javax.inject.Provider;

public final class DasDynamicDataConfigurationModule_ProvideConfigDocumentId$ma_das_cms_releaseFactory
    implements Factory<String> {
  private final DasDynamicDataConfigurationModule module;

  private final Provider<DasCouchbaseChannel> channelProvider;

  public DasDynamicDataConfigurationModule_ProvideConfigDocumentId$ma_das_cms_releaseFactory(
      DasDynamicDataConfigurationModule module, Provider<DasCouchbaseChannel> channelProvider) {
    this.module = module;
    this.channelProvider = channelProvider;
  }

  @Override
  public String get() {
    // The channel provider is consulted on every call, so the id is recomputed each time rather
    // than remembered by this factory.
    return provideConfigDocumentId$ma_das_cms_release(module, channelProvider.get());
  }

  public static DasDynamicDataConfigurationModule_ProvideConfigDocumentId$ma_das_cms_releaseFactory create(
      DasDynamicDataConfigurationModule module, Provider<DasCouchbaseChannel> channelProvider) {
    return new DasDynamicDataConfigurationModule_ProvideConfigDocumentId$ma_das_cms_releaseFactory(module, channelProvider);
  }

  public static String provideConfigDocumentId$ma_das_cms_release(
      DasDynamicDataConfigurationModule instance, DasCouchbaseChannel channel) {
    // A null from the module method throws NullPointerException, keeping this String binding
    // non-null for its consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigDocumentId$ma_das_cms_release(channel));
  }
}

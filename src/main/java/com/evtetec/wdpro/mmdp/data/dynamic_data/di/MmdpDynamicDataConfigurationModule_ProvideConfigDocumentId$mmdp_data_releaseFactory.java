/*
 * Produces the config document identifier as a String from an MmdpCouchbaseChannel via
 * MmdpDynamicDataConfigurationModule.provideConfigDocumentId$mmdp_data_release. This mirrors the
 * CMS id factory but calls a different module method. Each get() resolves the channel again and
 * passes it through the static method.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpCouchbaseChannel;

import dagger.internal.Provider;

public final class MmdpDynamicDataConfigurationModule_ProvideConfigDocumentId$mmdp_data_releaseFactory implements Factory<String> {
  private final MmdpDynamicDataConfigurationModule module;

  private final Provider<MmdpCouchbaseChannel> channelProvider;

  public MmdpDynamicDataConfigurationModule_ProvideConfigDocumentId$mmdp_data_releaseFactory(
      MmdpDynamicDataConfigurationModule module,
      Provider<MmdpCouchbaseChannel> channelProvider) {
    this.module = module;
    this.channelProvider = channelProvider;
  }

  @Override
  public String get() {
    // The channel is looked up anew on each call, so the id reflects the channel current at that
    // moment.
    return provideConfigDocumentId$mmdp_data_release(module, channelProvider.get());
  }

  public static MmdpDynamicDataConfigurationModule_ProvideConfigDocumentId$mmdp_data_releaseFactory create(
      MmdpDynamicDataConfigurationModule module,
      Provider<MmdpCouchbaseChannel> channelProvider) {
    return new MmdpDynamicDataConfigurationModule_ProvideConfigDocumentId$mmdp_data_releaseFactory(module, channelProvider);
  }

  public static String provideConfigDocumentId$mmdp_data_release(
      MmdpDynamicDataConfigurationModule instance, MmdpCouchbaseChannel channel) {
    // If the module returns null for the given channel, a NullPointerException is thrown instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigDocumentId$mmdp_data_release(channel));
  }
}

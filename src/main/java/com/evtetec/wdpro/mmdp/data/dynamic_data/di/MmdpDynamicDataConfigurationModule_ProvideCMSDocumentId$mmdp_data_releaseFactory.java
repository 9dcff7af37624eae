/*
 * Produces the CMS document identifier as a String by passing an MmdpCouchbaseChannel to
 * MmdpDynamicDataConfigurationModule.provideCMSDocumentId$mmdp_data_release. Each get() fetches
 * the channel from its provider and relays it through the static method. The returned id therefore
 * follows whichever channel that provider gives at the time of the call.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpCouchbaseChannel;

import dagger.internal.Provider;

public final class MmdpDynamicDataConfigurationModule_ProvideCMSDocumentId$mmdp_data_releaseFactory implements Factory<String> {
  private final MmdpDynamicDataConfigurationModule module;

  private final Provider<MmdpCouchbaseChannel> channelProvider;

  public MmdpDynamicDataConfigurationModule_ProvideCMSDocumentId$mmdp_data_releaseFactory(
      MmdpDynamicDataConfigurationModule module,
      Provider<MmdpCouchbaseChannel> channelProvider) {
    this.module = module;
    this.channelProvider = channelProvider;
  }

  @Override
  public String get() {
    // The channel is resolved on every call, so the id is recomputed by the module each time.
    return provideCMSDocumentId$mmdp_data_release(module, channelProvider.get());
  }

  public static MmdpDynamicDataConfigurationModule_ProvideCMSDocumentId$mmdp_data_releaseFactory create(
      MmdpDynamicDataConfigurationModule module,
      Provider<MmdpCouchbaseChannel> channelProvider) {
    return new MmdpDynamicDataConfigurationModule_ProvideCMSDocumentId$mmdp_data_releaseFactory(module, channelProvider);
  }

  public static String provideCMSDocumentId$mmdp_data_release(
      MmdpDynamicDataConfigurationModule instance, MmdpCouchbaseChannel channel) {
    // A null id from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCMSDocumentId$mmdp_data_release(channel));
  }
}

/*
 * Hands out ClientConfigThresholdDTORetriever objects, which need no dependencies, through one
 * shared factory instance.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.retriever;

import dagger.internal.Factory;

public final class ClientConfigThresholdDTORetriever_Factory implements Factory<ClientConfigThresholdDTORetriever> {
  @Override
  public ClientConfigThresholdDTORetriever get() {
    return newInstance();
  }

  public static ClientConfigThresholdDTORetriever_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientConfigThresholdDTORetriever newInstance() {
    return new ClientConfigThresholdDTORetriever();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE once, lazily, the first time create touches this
   * class, and its class initialization makes that thread-safe. Every create call returns the same
   * stateless factory, while get still builds a new retriever each time.
   */
  private static final class InstanceHolder {
    static final ClientConfigThresholdDTORetriever_Factory INSTANCE = new ClientConfigThresholdDTORetriever_Factory();
  }
}

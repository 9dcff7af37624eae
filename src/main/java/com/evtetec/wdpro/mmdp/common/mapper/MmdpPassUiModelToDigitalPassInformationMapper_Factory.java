/*
 * Supplies MmdpPassUiModelToDigitalPassInformationMapper instances with no dependencies; the
 * factory itself is a lazily created singleton, while each get builds a new mapper.
 */
package com.evtetec.wdpro.mmdp.common.mapper;

import dagger.internal.Factory;

public final class MmdpPassUiModelToDigitalPassInformationMapper_Factory implements Factory<MmdpPassUiModelToDigitalPassInformationMapper> {
  @Override
  public MmdpPassUiModelToDigitalPassInformationMapper get() {
    return newInstance();
  }

  public static MmdpPassUiModelToDigitalPassInformationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmdpPassUiModelToDigitalPassInformationMapper newInstance() {
    return new MmdpPassUiModelToDigitalPassInformationMapper();
  }

  /**
   * Holder idiom: INSTANCE is made only when create first touches this class, and class
   * initialization gives one-time, thread-safe setup.
   */
  private static final class InstanceHolder {
    private static final MmdpPassUiModelToDigitalPassInformationMapper_Factory INSTANCE = new MmdpPassUiModelToDigitalPassInformationMapper_Factory();
  }
}

/*
 * Supplies MmdpScreenVariationMapper objects, which take no dependencies: create() returns one
 * shared factory from a lazily loaded holder class, and each get() or newInstance() call builds a
 * new mapper.
 */
package com.evtetec.wdpro.mmdp.partyselection.mapper;

import dagger.internal.Factory;

public final class MmdpScreenVariationMapper_Factory implements Factory<MmdpScreenVariationMapper> {
  @Override
  public MmdpScreenVariationMapper get() {
    return newInstance();
  }

  public static MmdpScreenVariationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmdpScreenVariationMapper newInstance() {
    return new MmdpScreenVariationMapper();
  }

  private static final class InstanceHolder {
    private static final MmdpScreenVariationMapper_Factory INSTANCE = new MmdpScreenVariationMapper_Factory();
  }
}

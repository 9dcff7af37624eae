/*
 * Supplies MAPeptasiaHexToPeptasiaIconMapper objects, which the mapper's no-argument constructor
 * creates.
 */
package com.evtetec.wdpro.ma.support.images.peptasia;

import dagger.internal.Factory;

public final class MAPeptasiaHexToPeptasiaIconMapper_Factory implements Factory<MAPeptasiaHexToPeptasiaIconMapper> {
  @Override
  public MAPeptasiaHexToPeptasiaIconMapper get() {
    return newInstance();
  }

  public static MAPeptasiaHexToPeptasiaIconMapper_Factory create() {
    // One factory instance is shared through the holder class, which initializes lazily, but every
    // get call still returns a newly constructed mapper.
    return InstanceHolder.INSTANCE;
  }

  public static MAPeptasiaHexToPeptasiaIconMapper newInstance() {
    return new MAPeptasiaHexToPeptasiaIconMapper();
  }

  private static final class InstanceHolder {
    private static final MAPeptasiaHexToPeptasiaIconMapper_Factory INSTANCE = new MAPeptasiaHexToPeptasiaIconMapper_Factory();
  }
}

/*
 * Hands out debug handlers, each built new with the no-argument constructor and no dependencies.
 */
package com.evtetec.wdpro.locationservices.location_regions.log;

import dagger.internal.Factory;

public final class DisneyLocationEventDebugHandler_Factory implements Factory<DisneyLocationEventDebugHandler> {
  @Override
  public DisneyLocationEventDebugHandler get() {
    return newInstance();
  }

  public static DisneyLocationEventDebugHandler_Factory create() {
    // Every call returns the same factory, created when InstanceHolder is first loaded, while get
    // still builds a new handler each time.
    return InstanceHolder.INSTANCE;
  }

  public static DisneyLocationEventDebugHandler newInstance() {
    return new DisneyLocationEventDebugHandler();
  }

  private static final class InstanceHolder {
    static final DisneyLocationEventDebugHandler_Factory INSTANCE = new DisneyLocationEventDebugHandler_Factory();
  }
}

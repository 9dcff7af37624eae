/*
 * Supplies hub view models through Dagger's Factory interface; get builds a new one on every call,
 * and create returns one shared factory.
 */
package com.evtetec.wdpro.ma.orion.hub;

import dagger.internal.Factory;

public final class OrionHubViewModel_Factory implements Factory<OrionHubViewModel> {
  @Override
  public OrionHubViewModel get() {
    return newInstance();
  }

  public static OrionHubViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static OrionHubViewModel newInstance() {
    return new OrionHubViewModel();
  }

  /**
   * The holder's INSTANCE is initialized on the first getInstance call, so every create call
   * returns that same factory object.
   */
  private static final class InstanceHolder {
    private static final OrionHubViewModel_Factory INSTANCE = new OrionHubViewModel_Factory();

    static OrionHubViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}

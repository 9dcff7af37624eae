/*
 * Supplies DefaultAvatarSorter objects through the Dagger Factory interface. create() returns one
 * shared factory kept in InstanceHolder, while get() and newInstance() build a new sorter on every
 * call.
 */
package com.evtetec.wdpro.profile_ui.model;

import dagger.internal.Factory;

public final class DefaultAvatarSorter_Factory implements Factory<DefaultAvatarSorter> {
  @Override
  public DefaultAvatarSorter get() {
    return newInstance();
  }

  public static DefaultAvatarSorter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DefaultAvatarSorter newInstance() {
    return new DefaultAvatarSorter();
  }

  private static final class InstanceHolder {
    private static final DefaultAvatarSorter_Factory INSTANCE = new DefaultAvatarSorter_Factory();

    static DefaultAvatarSorter_Factory getInstance() {
      return INSTANCE;
    }
  }
}

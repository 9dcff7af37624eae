/*
 * Supplies SimplifiedChineseAvatarSorter objects through the Dagger Factory interface. create()
 * returns the single factory held in InstanceHolder, whose static field is built on first access,
 * and get() constructs a fresh sorter on each call.
 */
package com.evtetec.wdpro.profile_ui.model;

import dagger.internal.Factory;

public final class SimplifiedChineseAvatarSorter_Factory
    implements Factory<SimplifiedChineseAvatarSorter> {
  @Override
  public SimplifiedChineseAvatarSorter get() {
    return newInstance();
  }

  public static SimplifiedChineseAvatarSorter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SimplifiedChineseAvatarSorter newInstance() {
    return new SimplifiedChineseAvatarSorter();
  }

  private static final class InstanceHolder {
    private static final SimplifiedChineseAvatarSorter_Factory INSTANCE =
        new SimplifiedChineseAvatarSorter_Factory();

    static SimplifiedChineseAvatarSorter_Factory getInstance() {
      return INSTANCE;
    }
  }
}

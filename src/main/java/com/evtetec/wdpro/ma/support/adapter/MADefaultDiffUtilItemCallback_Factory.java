/*
 * Supplies MADefaultDiffUtilItemCallback instances to Dagger; the callback takes no dependencies,
 * so get simply constructs a new one on each call.
 */
package com.evtetec.wdpro.ma.support.adapter;

import dagger.internal.Factory;

public final class MADefaultDiffUtilItemCallback_Factory implements Factory<MADefaultDiffUtilItemCallback> {
  @Override
  public MADefaultDiffUtilItemCallback get() {
    return newInstance();
  }

  public static MADefaultDiffUtilItemCallback_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MADefaultDiffUtilItemCallback newInstance() {
    return new MADefaultDiffUtilItemCallback();
  }

  /**
   * Initialized on first use, this holder keeps a single factory, so every create call returns
   * that same object.
   */
  private static final class InstanceHolder {
    private static final MADefaultDiffUtilItemCallback_Factory INSTANCE = new MADefaultDiffUtilItemCallback_Factory();

    static MADefaultDiffUtilItemCallback_Factory getInstance() {
      return INSTANCE;
    }
  }
}

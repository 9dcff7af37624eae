/*
 * Supplies MACrossFadeAnimator objects for Dagger with no dependencies. create() returns one
 * shared factory kept in a nested holder class, while each get() or newInstance() call constructs
 * a fresh animator.
 */
package com.evtetec.wdpro.ma.support.core.graphics;

import dagger.internal.Factory;

public final class MACrossFadeAnimator_Factory implements Factory<MACrossFadeAnimator> {
  @Override
  public MACrossFadeAnimator get() {
    return newInstance();
  }

  public static MACrossFadeAnimator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MACrossFadeAnimator newInstance() {
    return new MACrossFadeAnimator();
  }

  private static final class InstanceHolder {
    private static final MACrossFadeAnimator_Factory INSTANCE = new MACrossFadeAnimator_Factory();
  }
}

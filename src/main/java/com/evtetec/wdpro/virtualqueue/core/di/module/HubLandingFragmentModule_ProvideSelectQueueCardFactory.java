/*
 * Supplies a SelectQueueCard from HubLandingFragmentModule with no dependencies: get() calls the
 * module's no-argument method each time, and the static helper throws a NullPointerException if
 * that method returns null. Whether repeated calls share one card depends on the module method and
 * on any scoping where this factory is used.
 */
package com.evtetec.wdpro.virtualqueue.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.virtualqueue.ui.select_queue.SelectQueueCard;

public final class HubLandingFragmentModule_ProvideSelectQueueCardFactory implements Factory<SelectQueueCard> {
  private final HubLandingFragmentModule module;

  public HubLandingFragmentModule_ProvideSelectQueueCardFactory(HubLandingFragmentModule module) {
    this.module = module;
  }

  @Override
  public SelectQueueCard get() {
    return provideSelectQueueCard(module);
  }

  public static HubLandingFragmentModule_ProvideSelectQueueCardFactory create(HubLandingFragmentModule module) {
    return new HubLandingFragmentModule_ProvideSelectQueueCardFactory(module);
  }

  public static SelectQueueCard provideSelectQueueCard(HubLandingFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectQueueCard());
  }
}

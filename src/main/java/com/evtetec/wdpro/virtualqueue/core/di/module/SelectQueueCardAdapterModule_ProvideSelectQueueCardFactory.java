/*
 * Supplies a SelectQueueCard by asking SelectQueueCardAdapterModule for one, with no other
 * dependencies, and rejects a null result.
 */
package com.evtetec.wdpro.virtualqueue.core.di.module;

import com.evtetec.wdpro.virtualqueue.ui.select_queue.SelectQueueCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectQueueCardAdapterModule_ProvideSelectQueueCardFactory implements Factory<SelectQueueCard> {
  private final SelectQueueCardAdapterModule module;

  public SelectQueueCardAdapterModule_ProvideSelectQueueCardFactory(
      SelectQueueCardAdapterModule module) {
    // Keeps the module instance, so every get() calls the same module object.
    this.module = module;
  }

  @Override
  public SelectQueueCard get() {
    return provideInstance(module);
  }

  public static SelectQueueCardAdapterModule_ProvideSelectQueueCardFactory create(SelectQueueCardAdapterModule module) {
    return new SelectQueueCardAdapterModule_ProvideSelectQueueCardFactory(module);
  }

  public static SelectQueueCard provideInstance(SelectQueueCardAdapterModule module) {
    return proxyProvideSelectQueueCard(module);
  }

  public static SelectQueueCard proxyProvideSelectQueueCard(SelectQueueCardAdapterModule module) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message when
    // provideSelectQueueCard returns null, so callers never receive a null card.
    return Preconditions.checkNotNull(
        module.provideSelectQueueCard(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

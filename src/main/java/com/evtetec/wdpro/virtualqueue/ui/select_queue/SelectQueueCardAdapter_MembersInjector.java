/*
 * Sets the two injectable fields of an existing SelectQueueCardAdapter through Dagger's
 * MembersInjector contract. Values come from the two providers held at construction, and
 * injectMembers passes each result to a static setter that writes straight into the adapter's
 * field.
 */
package com.evtetec.wdpro.virtualqueue.ui.select_queue;

import com.evtetec.wdpro.virtualqueue.core.interfaces.QueueStateManagement;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SelectQueueCardAdapter_MembersInjector implements MembersInjector<SelectQueueCardAdapter> {
  private final Provider<SelectQueueCard> selectQueueCardImplProvider;

  private final Provider<QueueStateManagement> queueStateManagementProvider;

  public SelectQueueCardAdapter_MembersInjector(Provider<SelectQueueCard> selectQueueCardImplProvider,
      Provider<QueueStateManagement> queueStateManagementProvider) {
    this.selectQueueCardImplProvider = selectQueueCardImplProvider;
    this.queueStateManagementProvider = queueStateManagementProvider;
  }

  /**
   * Static factory that does the same as the constructor, keeping the same provider argument
   * order.
   */
  public static MembersInjector<SelectQueueCardAdapter> create(
      Provider<SelectQueueCard> selectQueueCardImplProvider,
      Provider<QueueStateManagement> queueStateManagementProvider) {
    return new SelectQueueCardAdapter_MembersInjector(selectQueueCardImplProvider,
        queueStateManagementProvider);
  }

  @Override
  public void injectMembers(SelectQueueCardAdapter instance) {
    // Each call asks each provider once, the card before the queue-state value, so whether
    // instances are shared depends on the provider's binding.
    injectSelectQueueCardImpl(instance, selectQueueCardImplProvider.get());
    injectQueueStateManagement(instance, queueStateManagementProvider.get());
  }

  /**
   * Assigns the field directly, so the adapter's field must be visible within this package.
   */
  public static void injectQueueStateManagement(SelectQueueCardAdapter instance,
      QueueStateManagement queueStateManagement) {
    instance.queueStateManagement = queueStateManagement;
  }

  public static void injectSelectQueueCardImpl(SelectQueueCardAdapter instance,
      SelectQueueCard selectQueueCardImpl) {
    instance.selectQueueCardImpl = selectQueueCardImpl;
  }
}

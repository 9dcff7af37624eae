/*
 * Sets the single LinkedGuestUtils field of a LeaveQueueMainAdapter. injectMembers pulls a value
 * from the provider held since construction and passes it to the static setter, which writes the
 * field directly.
 */
package com.evtetec.wdpro.virtualqueue.ui.leave_queue;

import com.evtetec.wdpro.virtualqueue.ui.common.LinkedGuestUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LeaveQueueMainAdapter_MembersInjector implements MembersInjector<LeaveQueueMainAdapter> {
  private final Provider<LinkedGuestUtils> linkedGuestUtilsProvider;

  public LeaveQueueMainAdapter_MembersInjector(Provider<LinkedGuestUtils> linkedGuestUtilsProvider) {
    this.linkedGuestUtilsProvider = linkedGuestUtilsProvider;
  }

  public static MembersInjector<LeaveQueueMainAdapter> create(
      Provider<LinkedGuestUtils> linkedGuestUtilsProvider) {
    return new LeaveQueueMainAdapter_MembersInjector(linkedGuestUtilsProvider);
  }

  @Override
  public void injectMembers(LeaveQueueMainAdapter instance) {
    // The provider is queried again on every injectMembers call, so each adapter receives whatever
    // that provider returns at the moment it is injected.
    injectLinkedGuestUtils(instance, linkedGuestUtilsProvider.get());
  }

  public static void injectLinkedGuestUtils(LeaveQueueMainAdapter instance,
      LinkedGuestUtils linkedGuestUtils) {
    instance.linkedGuestUtils = linkedGuestUtils;
  }

}

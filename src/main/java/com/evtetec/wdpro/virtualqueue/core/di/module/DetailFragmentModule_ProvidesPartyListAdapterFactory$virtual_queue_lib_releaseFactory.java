/*
 * Supplies a PartyListAdapter.Factory by passing a PartyGuestAdapter.Factory to
 * DetailFragmentModule's matching method; the guest factory is drawn from its provider on each
 * get(). That provider's type is the one the PartyGuestAdapter factory above implements, so when
 * the component links the two, the party list factory is built on top of the guest factory.
 */
package com.evtetec.wdpro.virtualqueue.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.virtualqueue.ui.my_queues.PartyGuestAdapter;
import com.evtetec.wdpro.virtualqueue.ui.my_queues.PartyListAdapter;

import javax.inject.Provider;

public final class DetailFragmentModule_ProvidesPartyListAdapterFactory$virtual_queue_lib_releaseFactory implements Factory<PartyListAdapter.Factory> {
  private final DetailFragmentModule module;

  private final Provider<PartyGuestAdapter.Factory> partyGuestAdapterFactoryProvider;

  public DetailFragmentModule_ProvidesPartyListAdapterFactory$virtual_queue_lib_releaseFactory(
      DetailFragmentModule module,
      Provider<PartyGuestAdapter.Factory> partyGuestAdapterFactoryProvider) {
    this.module = module;
    this.partyGuestAdapterFactoryProvider = partyGuestAdapterFactoryProvider;
  }

  @Override
  public PartyListAdapter.Factory get() {
    // The guest adapter factory is fetched here, inside get(), so it is built only when a
    // PartyListAdapter.Factory is actually requested.
    return providesPartyListAdapterFactory$virtual_queue_lib_release(
        module, partyGuestAdapterFactoryProvider.get());
  }

  public static DetailFragmentModule_ProvidesPartyListAdapterFactory$virtual_queue_lib_releaseFactory
      create(
          DetailFragmentModule module,
          Provider<PartyGuestAdapter.Factory> partyGuestAdapterFactoryProvider) {
    return new DetailFragmentModule_ProvidesPartyListAdapterFactory$virtual_queue_lib_releaseFactory(
        module, partyGuestAdapterFactoryProvider);
  }

  public static PartyListAdapter.Factory
      providesPartyListAdapterFactory$virtual_queue_lib_release(
          DetailFragmentModule instance, PartyGuestAdapter.Factory partyGuestAdapterFactory) {
    // A null from the module method ends in a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions
            .checkNotNullFromProvides(
                instance
                    .providesPartyListAdapterFactory$virtual_queue_lib_release(
                        partyGuestAdapterFactory));
  }
}

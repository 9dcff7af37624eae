/*
 * Supplies the module's ViewModel binding for a PartyViewModel. get passes through
 * provideInstance, which takes a PartyViewModel from modelProvider and hands it to the module's
 * provide method; the result is returned as a plain ViewModel. The proxy throws a
 * NullPointerException if the module returns null.
 */
package com.evtetec.wdpro.virtualqueue.core;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.virtualqueue.core.viewmodels.PartyViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VirtualQueueModule_ProvidePartyViewModel$virtual_queue_lib_releaseFactory implements Factory<ViewModel> {
  private final VirtualQueueModule module;

  private final Provider<PartyViewModel> modelProvider;

  public VirtualQueueModule_ProvidePartyViewModel$virtual_queue_lib_releaseFactory(
      VirtualQueueModule module, Provider<PartyViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, modelProvider);
  }

  public static VirtualQueueModule_ProvidePartyViewModel$virtual_queue_lib_releaseFactory create(
      VirtualQueueModule module, Provider<PartyViewModel> modelProvider) {
    return new VirtualQueueModule_ProvidePartyViewModel$virtual_queue_lib_releaseFactory(module, modelProvider);
  }

  public static ViewModel provideInstance(VirtualQueueModule module,
      Provider<PartyViewModel> modelProvider) {
    // The model is fetched from modelProvider on every call. This factory keeps no instance, so
    // any reuse comes from how that provider is set up.
    return proxyProvidePartyViewModel$virtual_queue_lib_release(module, modelProvider.get());
  }

  public static ViewModel proxyProvidePartyViewModel$virtual_queue_lib_release(
      VirtualQueueModule instance, PartyViewModel model) {
    return Preconditions.checkNotNull(instance.providePartyViewModel$virtual_queue_lib_release(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

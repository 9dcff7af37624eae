/*
 * Binds the GPayNavigationEntryProvider type to an implementation chosen by the module. get()
 * obtains a GPayNavigationEntryProviderImpl from its Provider, passes it to
 * provideGPayNavigationEntryProvider$mmdp_lib_release and returns what that method gives back.
 * Consumers can depend on the GPayNavigationEntryProvider type while the Impl instance comes from
 * its own Provider.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.partyselection.GPayNavigationEntryProvider;
import com.evtetec.wdpro.mmdp.partyselection.GPayNavigationEntryProviderImpl;

import javax.inject.Provider;

public final class MmdpPartySelectionFragmentModule_ProvideGPayNavigationEntryProvider$mmdp_lib_releaseFactory implements Factory<GPayNavigationEntryProvider> {
  private final MmdpPartySelectionFragmentModule module;

  /**
   * Read lazily on each get(); whether a new Impl is built each time is decided by this provider's
   * binding, not here.
   */
  private final Provider<GPayNavigationEntryProviderImpl> gpayNavigationEntryProviderImplProvider;

  public MmdpPartySelectionFragmentModule_ProvideGPayNavigationEntryProvider$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module,
      Provider<GPayNavigationEntryProviderImpl> gpayNavigationEntryProviderImplProvider) {
    this.module = module;
    this.gpayNavigationEntryProviderImplProvider = gpayNavigationEntryProviderImplProvider;
  }

  @Override
  public GPayNavigationEntryProvider get() {
    return provideGPayNavigationEntryProvider$mmdp_lib_release(module, gpayNavigationEntryProviderImplProvider.get());
  }

  public static MmdpPartySelectionFragmentModule_ProvideGPayNavigationEntryProvider$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module,
      Provider<GPayNavigationEntryProviderImpl> gpayNavigationEntryProviderImplProvider) {
    return new MmdpPartySelectionFragmentModule_ProvideGPayNavigationEntryProvider$mmdp_lib_releaseFactory(module, gpayNavigationEntryProviderImplProvider);
  }

  public static GPayNavigationEntryProvider provideGPayNavigationEntryProvider$mmdp_lib_release(
      MmdpPartySelectionFragmentModule instance,
      GPayNavigationEntryProviderImpl gpayNavigationEntryProviderImpl) {
    // A null return from the module method triggers a NullPointerException from
    // checkNotNullFromProvides instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideGPayNavigationEntryProvider$mmdp_lib_release(gpayNavigationEntryProviderImpl));
  }
}

/*
 * Assembles one CTAProvider from five concrete providers: find on map, magic shots, call to book,
 * dining and link your photos. get() resolves each one from its Provider and passes all five to
 * the module's providesCTAs, which returns the single CTAProvider built from them. The fields are
 * set once in the constructor and never change. create is a static route to the same constructor.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CallToBookCTAProviderImpl;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.FindOnMapProviderImpl;
import com.evtetec.wdpro.hkdl.cta.DiningCTAProviderImpl;
import com.evtetec.wdpro.hkdl.cta.LinkYourPhotosCTAProvider;
import com.evtetec.wdpro.hkdl.cta.MagicShotsCTAProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvidesCTAsFactory implements Factory<CTAProvider> {
  private final HKDLModule module;

  private final Provider<FindOnMapProviderImpl> findOnMapProvider;

  private final Provider<MagicShotsCTAProviderImpl> magicShotsCTAProvider;

  private final Provider<CallToBookCTAProviderImpl> callToBookCTAProvider;

  private final Provider<DiningCTAProviderImpl> diningCTAProvider;

  private final Provider<LinkYourPhotosCTAProvider> linkYourPhotosCTAProvider;

  public HKDLModule_ProvidesCTAsFactory(HKDLModule module,
      Provider<FindOnMapProviderImpl> findOnMapProvider,
      Provider<MagicShotsCTAProviderImpl> magicShotsCTAProvider,
      Provider<CallToBookCTAProviderImpl> callToBookCTAProvider,
      Provider<DiningCTAProviderImpl> diningCTAProvider,
      Provider<LinkYourPhotosCTAProvider> linkYourPhotosCTAProvider) {
    this.module = module;
    this.findOnMapProvider = findOnMapProvider;
    this.magicShotsCTAProvider = magicShotsCTAProvider;
    this.callToBookCTAProvider = callToBookCTAProvider;
    this.diningCTAProvider = diningCTAProvider;
    this.linkYourPhotosCTAProvider = linkYourPhotosCTAProvider;
  }

  @Override
  public CTAProvider get() {
    return provideInstance(module, findOnMapProvider, magicShotsCTAProvider, callToBookCTAProvider, diningCTAProvider, linkYourPhotosCTAProvider);
  }

  public static CTAProvider provideInstance(HKDLModule module,
      Provider<FindOnMapProviderImpl> findOnMapProvider,
      Provider<MagicShotsCTAProviderImpl> magicShotsCTAProvider,
      Provider<CallToBookCTAProviderImpl> callToBookCTAProvider,
      Provider<DiningCTAProviderImpl> diningCTAProvider,
      Provider<LinkYourPhotosCTAProvider> linkYourPhotosCTAProvider) {
    // Each call resolves all five providers in argument order before the module runs. For example,
    // a failure in the dining provider stops the call after find on map, magic shots and call to
    // book have already been resolved, and link your photos is never asked for.
    return proxyProvidesCTAs(module, findOnMapProvider.get(), magicShotsCTAProvider.get(), callToBookCTAProvider.get(), diningCTAProvider.get(), linkYourPhotosCTAProvider.get());
  }

  public static HKDLModule_ProvidesCTAsFactory create(HKDLModule module,
      Provider<FindOnMapProviderImpl> findOnMapProvider,
      Provider<MagicShotsCTAProviderImpl> magicShotsCTAProvider,
      Provider<CallToBookCTAProviderImpl> callToBookCTAProvider,
      Provider<DiningCTAProviderImpl> diningCTAProvider,
      Provider<LinkYourPhotosCTAProvider> linkYourPhotosCTAProvider) {
    return new HKDLModule_ProvidesCTAsFactory(module, findOnMapProvider, magicShotsCTAProvider, callToBookCTAProvider, diningCTAProvider, linkYourPhotosCTAProvider);
  }

  /**
   * Lets a caller that already holds the five instances reach the module without Provider
   * wrappers. The parameter order mirrors providesCTAs exactly.
   */
  public static CTAProvider proxyProvidesCTAs(HKDLModule instance,
      FindOnMapProviderImpl findOnMapProvider, MagicShotsCTAProviderImpl magicShotsCTAProvider,
      CallToBookCTAProviderImpl callToBookCTAProvider, DiningCTAProviderImpl diningCTAProvider,
      LinkYourPhotosCTAProvider linkYourPhotosCTAProvider) {
    // If providesCTAs returns null, this throws a NullPointerException with the message below, so
    // no null CTAProvider is injected.
    return Preconditions.checkNotNull(instance.providesCTAs(findOnMapProvider, magicShotsCTAProvider, callToBookCTAProvider, diningCTAProvider, linkYourPhotosCTAProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

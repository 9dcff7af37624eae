/*
 * Factory that yields the character-appearance DelegateAdapter: get() delegates to the static
 * provideInstance, which resolves a CharacterAppearanceDelegateAdapter from its provider and
 * passes it through FacilityDetailModule.provideCharacterAppearanceAdapter via the static proxy,
 * rejecting a null result with a NullPointerException.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.CharacterAppearanceDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory implements Factory<DelegateAdapter> {
  /**
   * The module instance is needed because provideCharacterAppearanceAdapter is an instance method,
   * even though it only returns its argument.
   */
  private final FacilityDetailModule module;
  private final Provider<CharacterAppearanceDelegateAdapter> characterAppearanceDelegateAdapterProvider;

  public FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory(FacilityDetailModule module, Provider<CharacterAppearanceDelegateAdapter> characterAppearanceDelegateAdapterProvider) {
    this.module = module;
    this.characterAppearanceDelegateAdapterProvider = characterAppearanceDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, characterAppearanceDelegateAdapterProvider);
  }

  /**
   * Calls the provider once per invocation, so two get() calls return the same adapter only if the
   * provider's binding is scoped.
   */
  public static DelegateAdapter provideInstance(FacilityDetailModule module, Provider<CharacterAppearanceDelegateAdapter> characterAppearanceDelegateAdapterProvider) {
    return proxyProvideCharacterAppearanceAdapter(module, characterAppearanceDelegateAdapterProvider.get());
  }

  public static FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory create(FacilityDetailModule module, Provider<CharacterAppearanceDelegateAdapter> characterAppearanceDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory(module, characterAppearanceDelegateAdapterProvider);
  }

  public static DelegateAdapter proxyProvideCharacterAppearanceAdapter(FacilityDetailModule instance, CharacterAppearanceDelegateAdapter characterAppearanceDelegateAdapter) {
    return Preconditions.checkNotNull(instance.provideCharacterAppearanceAdapter(characterAppearanceDelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

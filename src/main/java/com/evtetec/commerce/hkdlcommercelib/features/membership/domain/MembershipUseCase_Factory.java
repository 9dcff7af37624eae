/*
 * Assembles MembershipUseCase for Dagger from four providers: the profile role benefits
 * repository, UI config, translation and discount use cases. create only stores the providers; no
 * dependency is resolved until get is called. Each get call resolves the four in declaration order
 * and passes the results to newInstance. newInstance forwards them by position to the
 * MembershipUseCase constructor, so every use case built here gets whatever the providers return
 * at that moment.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evtetec.commerce.hkdlcommercelib.domain.TranslationUseCase;
import com.evtetec.commerce.hkdlcommercelib.features.membership.data.ProfileRoleBenefitsRepository;
import com.evtetec.hkdlcore.domain.UiConfigUseCase;

public final class MembershipUseCase_Factory implements Factory<MembershipUseCase> {
  private final Provider<ProfileRoleBenefitsRepository> profileRoleBenefitsRepositoryProvider;

  private final Provider<UiConfigUseCase> uiConfigUseCaseProvider;

  private final Provider<TranslationUseCase> translationUseCaseProvider;

  private final Provider<DiscountUseCase> discountUseCaseProvider;

  private MembershipUseCase_Factory(
      Provider<ProfileRoleBenefitsRepository> profileRoleBenefitsRepositoryProvider,
      Provider<UiConfigUseCase> uiConfigUseCaseProvider,
      Provider<TranslationUseCase> translationUseCaseProvider,
      Provider<DiscountUseCase> discountUseCaseProvider) {
    this.profileRoleBenefitsRepositoryProvider = profileRoleBenefitsRepositoryProvider;
    this.uiConfigUseCaseProvider = uiConfigUseCaseProvider;
    this.translationUseCaseProvider = translationUseCaseProvider;
    this.discountUseCaseProvider = discountUseCaseProvider;
  }

  @Override
  public MembershipUseCase get() {
    // The four get calls run left to right, so a failure in an earlier provider means later ones
    // are never asked. The order must match newInstance's parameters, because the repository, UI
    // config, translation and discount types are not interchangeable.
    return newInstance(profileRoleBenefitsRepositoryProvider.get(), uiConfigUseCaseProvider.get(), translationUseCaseProvider.get(), discountUseCaseProvider.get());
  }

  public static MembershipUseCase_Factory create(
      Provider<ProfileRoleBenefitsRepository> profileRoleBenefitsRepositoryProvider,
      Provider<UiConfigUseCase> uiConfigUseCaseProvider,
      Provider<TranslationUseCase> translationUseCaseProvider,
      Provider<DiscountUseCase> discountUseCaseProvider) {
    return new MembershipUseCase_Factory(profileRoleBenefitsRepositoryProvider, uiConfigUseCaseProvider, translationUseCaseProvider, discountUseCaseProvider);
  }

  /**
   * Callers that already hold all four dependencies can build the use case here directly,
   * bypassing the providers.
   */
  public static MembershipUseCase newInstance(
      ProfileRoleBenefitsRepository profileRoleBenefitsRepository,
      UiConfigUseCase uiConfigUseCase, TranslationUseCase translationUseCase,
      DiscountUseCase discountUseCase) {
    return new MembershipUseCase(profileRoleBenefitsRepository, uiConfigUseCase, translationUseCase, discountUseCase);
  }
}

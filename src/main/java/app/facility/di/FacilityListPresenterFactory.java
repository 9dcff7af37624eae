/*
 * Dagger factory for CharacterFinderListFactory. It stores four providers: a location rule, a list
 * of TodaysInfoStyle, a Context and a navigation provider. Each get resolves them in that order
 * and passes the values to newInstance, which constructs a new list factory with the same argument
 * order.
 */
package app.facility.di;

import android.content.Context;

import app.facet.status.FacilityLocationRule;
import app.facility.list.TodaysInfoStyle;
import app.viewmodel.FacilityDetailsNavigationProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class FacilityListPresenterFactory implements Factory<CharacterFinderListFactory> {
  private final Provider<FacilityLocationRule> facilityLocationRuleProvider;

  /**
   * Supplies the whole List<TodaysInfoStyle> in one get, and that list reference is passed to the
   * list factory exactly as returned.
   */
  private final Provider<List<TodaysInfoStyle>> themeParksProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FacilityDetailsNavigationProvider> facilityDetailNavigationProvider;

  public FacilityListPresenterFactory(
      Provider<FacilityLocationRule> facilityLocationRuleProvider,
      Provider<List<TodaysInfoStyle>> themeParksProvider,
      Provider<Context> contextProvider,
      Provider<FacilityDetailsNavigationProvider> facilityDetailNavigationProvider) {
    this.facilityLocationRuleProvider = facilityLocationRuleProvider;
    this.themeParksProvider = themeParksProvider;
    this.contextProvider = contextProvider;
    this.facilityDetailNavigationProvider = facilityDetailNavigationProvider;
  }

  public static FacilityListPresenterFactory create(
      Provider<FacilityLocationRule> facilityLocationRuleProvider,
      Provider<List<TodaysInfoStyle>> themeParksProvider,
      Provider<Context> contextProvider,
      Provider<FacilityDetailsNavigationProvider> facilityDetailNavigationProvider) {
    return new FacilityListPresenterFactory(
        facilityLocationRuleProvider,
        themeParksProvider,
        contextProvider,
        facilityDetailNavigationProvider);
  }

  public static CharacterFinderListFactory newInstance(FacilityLocationRule facilityLocationRule,
      List<TodaysInfoStyle> themeParks,
      Context context,
      FacilityDetailsNavigationProvider facilityDetailNavigationDelegate) {
    return new CharacterFinderListFactory(
        facilityLocationRule,
        themeParks,
        context,
        facilityDetailNavigationDelegate);
  }

  @Override
  public CharacterFinderListFactory get() {
    // A new CharacterFinderListFactory is built on every call; whether its collaborators are
    // shared depends only on the providers.
    return newInstance(facilityLocationRuleProvider.get(),
        themeParksProvider.get(),
        contextProvider.get(),
        facilityDetailNavigationProvider.get());
  }
}

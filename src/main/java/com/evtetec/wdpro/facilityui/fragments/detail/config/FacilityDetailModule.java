/*
 * Dagger module that tells the injector how to build the parts of a facility detail screen:
 * list-row adapters exposed as DelegateAdapter, per-category DetailScreenConfig objects, and one
 * scoped FacilityLocationRule. Most provider methods take a concrete adapter or config the
 * injector can already supply and return it under the broader interface, so the module only widens
 * its type. Facet adapters need a category argument, so they are built here from a Context and a
 * FacetCategory type and told apart by @Named qualifiers. A second provider then consumes each
 * named adapter and re-exposes it as a DelegateAdapter. Only the location rule is scoped, and the
 * methods that call new build a fresh object on every request.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.CharacterAppearanceDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.DiningMealPeriodsDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.DiningPlansDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.EntertainmentDurationDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.EventDatesDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityAccessibilityInfoDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityCTADelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityDescriptionDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityDiscountsDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityDisneyRenlaTixServiceDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityFacetAgeDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityFacetDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityFacetGroupDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityFacetHeightDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityHowToGetFPDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityImageDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityPriceRangeDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityScheduleDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityShowTimesDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityTitleDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityWaitTimesAndRenlaTixReturnTimesDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.HotelAddressDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.NdreDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.SpecialTicketsEventDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.TourPricesDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.TourTimesDelegateAdapter;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.Property;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The module holds no state, but every provider is an instance method, so the injector needs an
 * instance of this class; the factories below receive it as their module argument.
 */
@Module
public class FacilityDetailModule {

	/**
	 * The injector must be able to supply the concrete FacilityTitleDelegateAdapter; this method
	 * and the many like it only hand the argument back, typed as DelegateAdapter.
	 */
	@Provides
	public DelegateAdapter provideFacilityTitleAdapter(FacilityTitleDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter provideCTAAdapter(FacilityCTADelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter provideFacilityImageAdapter(FacilityImageDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter provideDescriptionAdapter(FacilityDescriptionDelegateAdapter adapter) {
		return adapter;
	}

	/**
	 * Restrooms and guest services (see provideGuestServicesConfig) both resolve to
	 * GuestServiceDetailConfig, so the two share one configuration type.
	 */
	@Provides
	public DetailScreenConfig provideRestroomsConfig(GuestServiceDetailConfig config) {
		return config;
	}

	@Provides
	@Named("entertainmentType")
	FacilityFacetDelegateAdapter providesEntertainmentFacetAdapter(Context context) {
		return new FacilityFacetDelegateAdapter(context, FacetCategory.FacetCategoryTypes.ENTERTAINMENT_TYPE);
	}

	@Provides
	public DetailScreenConfig provideEntertainmentConfig(EntertainmentDetailConfig config) {
		return config;
	}

	@Provides
	public DelegateAdapter provideDiscountsAdapter(
			FacilityDiscountsDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter provideScheduleAdapter(FacilityScheduleDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter provideDiningPlansAdapter(DiningPlansDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter provideMealPeriodsAdapter(DiningMealPeriodsDelegateAdapter adapter) {
		return adapter;
	}

	/**
	 * Unlike the facet adapters, this group adapter has no qualifier, so it is the only
	 * FacilityFacetGroupDelegateAdapter binding here; the next method consumes it.
	 */
	@Provides
	FacilityFacetGroupDelegateAdapter providesDiningExperienceDelegateAdapter(Context context) {
		return new FacilityFacetGroupDelegateAdapter(context, FacetCategory.FacetCategoryTypes.DINING_EXP);
	}

	@Provides
	public DelegateAdapter provideDiningExpAdapter(
			FacilityFacetGroupDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	@Named("cuisine")
	FacilityFacetDelegateAdapter providesCuisineFacetAdapter(Context context) {
		return new FacilityFacetDelegateAdapter(context, FacetCategory.FacetCategoryTypes.CUISINE);
	}

	@Provides
	public DetailScreenConfig provideRecreationConfig(RecreationDetailConfig config) {
		return config;
	}

	@Provides
	public DetailScreenConfig provideCharactersConfig(CharacterDetailConfig config) {
		return config;
	}

	@Provides
	@Named("reservationOfferings")
	FacilityFacetDelegateAdapter providesReservationOfferingsFacetAdapter(Context context) {
		return new FacilityFacetDelegateAdapter(context, FacetCategory.FacetCategoryTypes.RESERVATION_OFFERINGS);
	}

	/**
	 * The qualifier on the parameter must match the reservationOfferings name above, or the
	 * injector has no FacilityFacetDelegateAdapter to pass in.
	 */
	@Provides
	public DelegateAdapter provideReservationOfferingsAdapter(
			@Named("reservationOfferings") FacilityFacetDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DetailScreenConfig provideGuestServicesConfig(GuestServiceDetailConfig config) {
		return config;
	}

	/**
	 * DiningDetailConfig is also bound by provideDiningConfig, which returns
	 * config.withMealPeriods(); this method returns the injected config unchanged.
	 */
	@Provides
	public DetailScreenConfig provideDiningEventConfig(DiningDetailConfig config) {
		return config;
	}

	@Provides
	@Named("expType")
	FacilityFacetDelegateAdapter providesExpTypeFacetAdapter(Context context) {
		return new FacilityFacetDelegateAdapter(context, FacetCategory.FacetCategoryTypes.EXPERIENCE_TYPE);
	}

	@Provides
	public DelegateAdapter provideExperienceTypeAdapter(@Named("expType") FacilityFacetDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	@Named("activityType")
	FacilityFacetDelegateAdapter providesactivityTypeFacetAdapter(Context context) {
		return new FacilityFacetDelegateAdapter(context, FacetCategory.FacetCategoryTypes.ACTIVITY_TYPE);
	}

	@Provides
	public DelegateAdapter provideActivityTypeAdapter(@Named("activityType") FacilityFacetDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter provideAccessibilityInfoAdapter(FacilityAccessibilityInfoDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	@Named("thrill")
	FacilityFacetDelegateAdapter providesThrillFacetAdapter(Context context) {
		return new FacilityFacetDelegateAdapter(context, FacetCategory.FacetCategoryTypes.THRILL_LEVEL);
	}

	@Provides
	public DelegateAdapter provideThrillAdapter(@Named("thrill") FacilityFacetDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	@Named("age")
	FacilityFacetDelegateAdapter providesAgeFacetAdapter(Context context) {
		return new FacilityFacetAgeDelegateAdapter(context, FacetCategory.FacetCategoryTypes.AGE);
	}

	@Provides
	public DelegateAdapter provideEntertaimentTypeAdapter(@Named("entertainmentType") FacilityFacetDelegateAdapter adapter) {
		return adapter;
	}

	/**
	 * The merchandise-named adapter this consumes is declared further down by
	 * providesMerchandiseFacetAdapter; declaration order inside a module does not matter to the
	 * injector.
	 */
	@Provides
	public DelegateAdapter provideMerchandiseAdapter(@Named("merchandise") FacilityFacetDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DetailScreenConfig provideShoppingConfig(ShopDetailConfig config) {
		return config;
	}

	@Provides
	public DelegateAdapter provideEntertaimentDurationAdapter(EntertainmentDurationDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DetailScreenConfig provideAttractionsConfig(AttractionDetailConfig config) {
		return config;
	}

	@Provides
	public DelegateAdapter provideRenlaTixServiceAdapter(FacilityDisneyRenlaTixServiceDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter provideHowToGetFPAdapter(FacilityHowToGetFPDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter provideNdreAdapter(NdreDelegateAdapter adapter) {
		return adapter;
	}

	/**
	 * The wait-times adapter is constructed with new instead of being injected, so the injector
	 * resolves its five collaborators and they are passed in the constructor's order; a new
	 * adapter is built on every request.
	 */
	@Provides
	public DelegateAdapter provideWaitTimeAndFPAdapter(final Context context,
													   final FacilityStatusRule facilityStatusRule,
													   final Time time,
													   final FacilityConfig facilityConfig,
													   final LiveConfigurations liveConfigurations) {
		return new FacilityWaitTimesAndRenlaTixReturnTimesDelegateAdapter(context, facilityStatusRule, time, facilityConfig, liveConfigurations);
	}

	@Provides
	public DetailScreenConfig providePhotoPassConfig(PhotoPassDetailConfig config) {
		return config;
	}

	@Provides
	public DetailScreenConfig provideToursConfig(TourDetailConfig config) {
		return config;
	}

	/**
	 * Returns the result of withMealPeriods() on the injected config rather than the config
	 * itself.
	 */
	@Provides
	public DetailScreenConfig provideDiningConfig(DiningDetailConfig config) {
		return config.withMealPeriods();
	}

	@Provides
	public DelegateAdapter provideEventDatesAdapter(final EventDatesDelegateAdapter eventDatesDelegateAdapter) {
		return eventDatesDelegateAdapter;
	}

	@Provides
	public DetailScreenConfig provideEventsConfig(EventDetailConfig config) {
		return config;
	}

	@Singleton
	@Provides
	FacilityLocationRule provideFacilityLocationRule(List<Property> allParks) {
		return new FacilityLocationRule(allParks);
	}

	@Provides
	public DelegateAdapter provideShowTimesAdapter(final FacilityShowTimesDelegateAdapter showTimesDelegateAdapter) {
		return showTimesDelegateAdapter;
	}

	@Provides
	public DelegateAdapter provideFacetHeightAdapter(
			FacilityFacetHeightDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter provideTourTimesAdapter(
			TourTimesDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DetailScreenConfig provideSpasConfig(SpaDetailConfig config) {
		return config;
	}

	@Provides
	public DelegateAdapter provideCharacterAppearanceAdapter(CharacterAppearanceDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	@Named("merchandise")
	FacilityFacetDelegateAdapter providesMerchandiseFacetAdapter(Context context) {
		return new FacilityFacetDelegateAdapter(context, FacetCategory.FacetCategoryTypes.MERCHANDISE);
	}

	@Provides
	public DelegateAdapter provideHotelAddressAdapter(HotelAddressDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DetailScreenConfig provideHotelsConfig(HotelDetailConfig config) {
		return config;
	}

	@Provides
	public DelegateAdapter provideCuisineAdapter(
			@Named("cuisine") FacilityFacetDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter provideAgeAdapter(@Named("age") FacilityFacetDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter providePriceRangeAdapter(FacilityPriceRangeDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter provideTourPricesAdapter(TourPricesDelegateAdapter adapter) {
		return adapter;
	}

	@Provides
	public DelegateAdapter providespecialTicketsAvailableAdapter(SpecialTicketsEventDelegateAdapter adapter) {
		return adapter;
	}
}

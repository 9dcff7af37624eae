package app.di.adapter;

import android.content.Context;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import java.util.List;

import app.facet.status.FacilityLocationRule;
import app.facility.list.FacilityInfo;
import app.facility.list.FilterFacet;
import app.finder.detail.AddressAdapter;
import app.finder.detail.CategoryAdapter;
import app.finder.detail.CtaSectionAdapter;
import app.finder.detail.DescriptionAdapter;
import app.finder.detail.DiningPlansAdapter;
import app.finder.detail.DurationAdapter;
import app.finder.detail.EventDatesAdapter;
import app.finder.detail.ExpeditedAccessAdapter;
import app.finder.detail.FacetAdapter;
import app.finder.detail.FacetItemAdapter;
import app.finder.detail.FacetValueAdapter;
import app.finder.detail.FacilityDiscountAdapter;
import app.finder.detail.FacilityShowtimesAdapter;
import app.finder.detail.RenlaTixServiceAdapter;
import app.finder.detail.MelneTixAdapter;
import app.finder.detail.ForecastedWaitTimeAdapter;
import app.finder.detail.GuestPoliciesAdapter;
import app.finder.detail.HeightFacetAdapter;
import app.finder.detail.HoursAdapter;
import app.finder.detail.HowToGetRenlaTixAdapter;
import app.finder.detail.ImageAdapter2;
import app.finder.detail.MealPeriodsAdapter;
import app.finder.detail.PriceAdapter;
import app.finder.detail.PriceRangeAdapter;
import app.finder.detail.ReserveExperienceAdapter;
import app.finder.detail.SpecialTicketsAdapter;
import app.finder.detail.TipBoardAdapter;
import app.finder.detail.TourTimesAdapter;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Binds the finder detail adapters and section providers. Most methods return their argument
 * unchanged under a wider type, so the bound object is the one passed in. Method names often
 * differ from the type they bind, so go by the parameter type.
 */
public class AdapterModule {

    /**
     * Pairs with provideAgeAdapter through the "age" qualifier. It builds a CategoryAdapter rather
     * than a plain FacetAdapter, but binds it under FacetAdapter like the other facets.
     */
    @Named("age")
    FacetAdapter provideAgeOption(final Context context) {
        return new CategoryAdapter(context, FilterFacet.FacetCategoryType.AGE);
    }

    public ViewHolderDelegate provideAgeAdapter(@Named("age") final FacetAdapter ageAdapter) {
        return ageAdapter;
    }

    /**
     * The facet pairs below share one pattern. The option method constructs a new adapter for one
     * FacetCategoryType, and the adapter method with the same qualifier re-exposes it. The
     * qualifier string must be spelled identically on both sides, or the pair no longer connects.
     */
    @Named("expType")
    FacetAdapter provideExpTypeOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.EXPERIENCE_TYPE);
    }

    public ViewHolderDelegate provideExpTypeAdapter(@Named("expType") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    @Named("thrill")
    FacetAdapter provideThrillLevelOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.THRILL_LEVEL);
    }

    public ViewHolderDelegate provideThrillLevelAdapter(@Named("thrill") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    @Named("merchandise")
    FacetAdapter provideMerchandiseOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.MERCHANDISE);
    }

    public ViewHolderDelegate provideMerchandiseAdapter(@Named("merchandise") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    @Named("photoPassCategory")
    FacetAdapter providePhotoPassCategoryOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.PHOTOPASS_CATEGORY);
    }

    public ViewHolderDelegate providePhotoPassCategoryAdapter(@Named("photoPassCategory") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    /**
     * The activityType and entertainmentType option methods come before their adapter methods.
     * Declaration order has no effect on how they bind.
     */
    @Named("activityType")
    FacetAdapter provideActivityTypeOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.ACTIVITY_TYPE);
    }

    @Named("entertainmentType")
    FacetAdapter provideEntertainmentTypeOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.ENTERTAINMENT_TYPE);
    }

    public ViewHolderDelegate provideActivityTypeAdapter(@Named("activityType") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    public ViewHolderDelegate provideEntertainmentTypeAdapter(@Named("entertainmentType") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    @Named("cuisine")
    FacetAdapter provideCuisineOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.CUISINE);
    }

    public ViewHolderDelegate provideCuisineAdapter(@Named("cuisine") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    /**
     * Unlike the other facet options, this one has no qualifier and is typed as FacetValueAdapter,
     * not FacetAdapter. provideSectionAdapter takes a FacetValueAdapter.
     */
    FacetValueAdapter provideDiningExpOption(final Context context) {
        return new FacetValueAdapter(context, FilterFacet.FacetCategoryType.DINING_EXP);
    }

    @Named("reservationOfferings")
    FacetAdapter provideReservationOfferingsOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.RESERVATION_OFFERINGS);
    }

    public ViewHolderDelegate provideReservationOfferingsAdapter(@Named("reservationOfferings") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    /**
     * From here on, each ViewHolderDelegate method hands back the adapter it receives. Which class
     * gets bound is decided by the parameter type, not the method name; for example,
     * provideSeatingAdapter binds a TipBoardAdapter.
     */
    public ViewHolderDelegate provideFacilityCtaAdapter(final CtaSectionAdapter facilityCTADelegateAdapter) {
        return facilityCTADelegateAdapter;
    }

    public ViewHolderDelegate provideFacilityAccessibilityAdapter(final GuestPoliciesAdapter facilityAccessibilityInfoDelegateAdapter) {
        return facilityAccessibilityInfoDelegateAdapter;
    }

    public ViewHolderDelegate provideMenuAdapter(final PriceAdapter priceDelegateAdapter) {
        return priceDelegateAdapter;
    }

    public ViewHolderDelegate provideSeatingAdapter(final TipBoardAdapter tipBoardAdapter) {
        return tipBoardAdapter;
    }

    public ViewHolderDelegate provideTicketAdapter(final DescriptionAdapter descriptionAdapter) {
        return descriptionAdapter;
    }

    public ViewHolderDelegate provideTimeSlotAdapter(final PriceRangeAdapter priceRangeAdapter) {
        return priceRangeAdapter;
    }

    public ViewHolderDelegate provideShowtimesAdapter(final FacilityShowtimesAdapter showtimesAdapter) {
        return showtimesAdapter;
    }

    public ViewHolderDelegate provideWaitTimeAdapter(final HoursAdapter delegateAdapter) {
        return delegateAdapter;
    }

    public ViewHolderDelegate provideScheduleAdapter(final TourTimesAdapter tourTimesAdapter) {
        return tourTimesAdapter;
    }

    public ViewHolderDelegate provideBadgeAdapter(final HeightFacetAdapter delegateAdapter) {
        return delegateAdapter;
    }

    public ViewHolderDelegate provideHotelAddressAdapter(final AddressAdapter hotelAddressDelegateAdapter) {
        return hotelAddressDelegateAdapter;
    }

    public ViewHolderDelegate provideDiningMealPeriodsAdapter(final MealPeriodsAdapter diningMealPeriodsDelegateAdapter) {
        return diningMealPeriodsDelegateAdapter;
    }

    public ViewHolderDelegate provideCharacterAppearanceAdapter(final FacetItemAdapter characterAppearanceDelegateAdapter) {
        return characterAppearanceDelegateAdapter;
    }

    public ViewHolderDelegate provideHowToGetFpAdapter(final HowToGetRenlaTixAdapter howToGetFPDelegateAdapter) {
        return howToGetFPDelegateAdapter;
    }

    /**
     * Each DetailSectionsProvider method below likewise returns its argument, except
     * provideDetailConfigFromHolder.
     */
    public DetailSectionsProvider provideHotelDetailConfig(final MelneTixBasicItems hotelDetailConfigFactory) {
        return hotelDetailConfigFactory;
    }

    public DetailSectionsProvider provideHolderConfig(final DiningFinderItemsProvider holderConfig) {
        return holderConfig;
    }

    /**
     * Takes the same type as provideHolderConfig, but returns whatever enableMealPeriods() gives
     * rather than holderConfig itself.
     */
    public DetailSectionsProvider provideDetailConfigFromHolder(final DiningFinderItemsProvider holderConfig) {
        return holderConfig.enableMealPeriods();
    }

    public DetailSectionsProvider provideTagConfig(final AttractionFinderItemsProvider tagConfig) {
        return tagConfig;
    }

    /**
     * provideGroupDetailConfig and provideGroupConfig both return a BasicFinderItemsProvider
     * unchanged. provideGuestSummaryConfig and provideGuestServiceDetailConfig do the same with
     * MinimalFinderItemsProvider.
     */
    public DetailSectionsProvider provideGroupDetailConfig(final BasicFinderItemsProvider groupDetailConfig) {
        return groupDetailConfig;
    }

    public DetailSectionsProvider provideOfferConfig(final ScheduleFinderItemsProvider scheduleFinderItemsProvider) {
        return scheduleFinderItemsProvider;
    }

    public DetailSectionsProvider provideListConfig(final ExperienceFinderItemsProvider experienceFinderItemsProvider) {
        return experienceFinderItemsProvider;
    }

    public DetailSectionsProvider provideCharacterDetailConfig(final MelneTixViewItems melneTixViewItems) {
        return melneTixViewItems;
    }

    public DetailSectionsProvider provideAttractionDetailConfig(final MelneTixRenlaTixItems renlaTixConfig) {
        return renlaTixConfig;
    }

    public DetailSectionsProvider provideGuestSummaryConfig(final MinimalFinderItemsProvider guestSummaryConfigFactory) {
        return guestSummaryConfigFactory;
    }

    public DetailSectionsProvider provideSearchConfig(final MerchandiseFinderItemsProvider searchConfigFactory) {
        return searchConfigFactory;
    }

    public DetailSectionsProvider provideGroupConfig(final BasicFinderItemsProvider groupConfig) {
        return groupConfig;
    }

    @Deprecated
    public DetailSectionsProvider provideLegacyDetailConfig(final MelneTixMinimalItems melneTixMinimalGuestItemsFactory) {
        return melneTixMinimalGuestItemsFactory;
    }

    public DetailSectionsProvider provideServiceDetailConfig(final MelneTixPhotoPassItems melneTixPhotoPassConfigFactory) {
        return melneTixPhotoPassConfigFactory;
    }

    public DetailSectionsProvider provideGuestServiceDetailConfig(final MinimalFinderItemsProvider holderConfig) {
        return holderConfig;
    }

    public DetailSectionsProvider provideShowConfig(final ShowFinderItemsProvider config) {
        return config;
    }

    public ViewHolderDelegate provideNdreAdapter(final ReserveExperienceAdapter reserveExperienceAdapter) {
        return reserveExperienceAdapter;
    }

    public ViewHolderDelegate provideIconAdapter(final app.finder.detail.ImageAdapter2 imageAdapter) {
        return imageAdapter;
    }

    public ViewHolderDelegate provideHeaderAdapter(MelneTixAdapter melneTixAdapter) {
        return melneTixAdapter;
    }

    public ViewHolderDelegate provideRowAdapter(DiningPlansAdapter delegateAdapter) {
        return delegateAdapter;
    }

    /**
     * The parameter name mentions a meal period selector, but any bound FacetValueAdapter is
     * accepted here. provideDiningExpOption builds one for DINING_EXP.
     */
    public ViewHolderDelegate provideSectionAdapter(FacetValueAdapter mealPeriodSelectorAdapter) {
        return mealPeriodSelectorAdapter;
    }

    public ViewHolderDelegate provideCardAdapter(DurationAdapter durationAdapter) {
        return durationAdapter;
    }

    public ViewHolderDelegate provideBannerAdapter(FacilityDiscountAdapter delegateAdapter) {
        return delegateAdapter;
    }

    public ViewHolderDelegate provideDelegateAdapter(ForecastedWaitTimeAdapter delegateAdapter) {
        return delegateAdapter;
    }

    public ViewHolderDelegate provideLabelAdapter(EventDatesAdapter labelDelegateAdapter) {
        return labelDelegateAdapter;
    }

    public ViewHolderDelegate provideItemAdapter(ExpeditedAccessAdapter eaConfig) {
        return eaConfig;
    }

    public ViewHolderDelegate provideOfferingAdapter(SpecialTicketsAdapter specialTicketsAdapter) {
        return specialTicketsAdapter;
    }

    @Singleton
    FacilityLocationRule provideItemCollection(List<FacilityInfo> facilityItems) {
        return new FacilityLocationRule(facilityItems);
    }

    public ViewHolderDelegate provideFooterAdapter(RenlaTixServiceAdapter renlaTixServiceAdapter) {
        return renlaTixServiceAdapter;
    }
}

/*
 * Registers detail-screen parts with Dagger in two maps: view-holder delegates keyed by an int
 * through @IntKey, and DetailConfig objects keyed by FacilityCategory through FacilityCategoryKey.
 * Filter-facet adapters are first built from a Context and a FilterFacet category under a @Named
 * qualifier. A second method then republishes each qualified adapter into the int map, so the two
 * methods of a pair must use the same name. Most other entries return their injected argument
 * unchanged, which leaves construction and scope to that type's own binding. The module also
 * builds one @Singleton FacilityLocationRule from the facility list.
 */
package app.di.adapter;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntKey;
import dagger.multibindings.IntoMap;
import android.content.Context;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import java.util.List;

import app.facet.status.FacilityLocationRule;
import app.facility.list.FacilityInfo;
import app.facility.list.FacilityType.FacilityCategory;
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
 * The methods are instance methods, so every factory that uses them holds a module instance and
 * calls through it. The component must bind Context, List<FacilityInfo> and each adapter or
 * provider type injected here.
 */
@Module
public class AdapterModule {

    /**
     * The "age" qualifier keeps this binding apart from the other FacetAdapter bindings. Unlike
     * the others, it builds a CategoryAdapter, which still satisfies the FacetAdapter type.
     */
    @Named("age")
    @Provides
    FacetAdapter provideAgeOption(final Context context) {
        return new CategoryAdapter(context, FilterFacet.FacetCategoryType.AGE);
    }

    @Provides

    @IntoMap

    @IntKey(25007)
    public ViewHolderDelegate provideAgeAdapter(@Named("age") final FacetAdapter ageAdapter) {
        return ageAdapter;
    }

    @Named("expType")
    @Provides
    FacetAdapter provideExpTypeOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.EXPERIENCE_TYPE);
    }

    @Provides

    @IntoMap

    @IntKey(25019)
    public ViewHolderDelegate provideExpTypeAdapter(@Named("expType") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    @Named("thrill")
    @Provides
    FacetAdapter provideThrillLevelOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.THRILL_LEVEL);
    }

    @Provides

    @IntoMap

    @IntKey(25008)
    public ViewHolderDelegate provideThrillLevelAdapter(@Named("thrill") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    @Named("merchandise")
    @Provides
    FacetAdapter provideMerchandiseOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.MERCHANDISE);
    }

    @Provides

    @IntoMap

    @IntKey(25016)
    public ViewHolderDelegate provideMerchandiseAdapter(@Named("merchandise") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    @Named("photoPassCategory")
    @Provides
    FacetAdapter providePhotoPassCategoryOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.PHOTOPASS_CATEGORY);
    }

    @Provides

    @IntoMap

    @IntKey(25036)
    public ViewHolderDelegate providePhotoPassCategoryAdapter(@Named("photoPassCategory") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    @Named("activityType")
    @Provides
    FacetAdapter provideActivityTypeOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.ACTIVITY_TYPE);
    }

    @Named("entertainmentType")
    @Provides
    FacetAdapter provideEntertainmentTypeOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.ENTERTAINMENT_TYPE);
    }

    @Provides

    @IntoMap

    @IntKey(25027)
    public ViewHolderDelegate provideActivityTypeAdapter(@Named("activityType") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25018)
    public ViewHolderDelegate provideEntertainmentTypeAdapter(@Named("entertainmentType") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    @Named("cuisine")
    @Provides
    FacetAdapter provideCuisineOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.CUISINE);
    }

    /**
     * Cuisine follows the same two-step pattern: the qualified builder above feeds this method
     * through the shared "cuisine" name.
     */
    @Provides

    @IntoMap

    @IntKey(25015)
    public ViewHolderDelegate provideCuisineAdapter(@Named("cuisine") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    /**
     * This binding is unqualified, so any FacetValueAdapter request in the graph gets this
     * dining-experience adapter. Trace: DiningExpFactory fetches a Context and calls this method,
     * and provideSectionAdapter then publishes the resulting DINING_EXP adapter under key 25014.
     */
    @Provides
    FacetValueAdapter provideDiningExpOption(final Context context) {
        return new FacetValueAdapter(context, FilterFacet.FacetCategoryType.DINING_EXP);
    }

    @Named("reservationOfferings")
    @Provides
    FacetAdapter provideReservationOfferingsOption(final Context context) {
        return new FacetAdapter(context, FilterFacet.FacetCategoryType.RESERVATION_OFFERINGS);
    }

    @Provides

    @IntoMap

    @IntKey(25035)
    public ViewHolderDelegate provideReservationOfferingsAdapter(@Named("reservationOfferings") final FacetAdapter facetAdapter) {
        return facetAdapter;
    }

    /**
     * From here on, the int-map entries take adapters that this module does not build. Each return
     * is only an upcast to ViewHolderDelegate, so the key and the parameter type, not the method
     * name, decide what the map holds.
     */
    @Provides

    @IntoMap

    @IntKey(25004)
    public ViewHolderDelegate provideFacilityCtaAdapter(final CtaSectionAdapter facilityCTADelegateAdapter) {
        return facilityCTADelegateAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25009)
    public ViewHolderDelegate provideFacilityAccessibilityAdapter(final GuestPoliciesAdapter facilityAccessibilityInfoDelegateAdapter) {
        return facilityAccessibilityInfoDelegateAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25021)
    public ViewHolderDelegate provideMenuAdapter(final PriceAdapter priceDelegateAdapter) {
        return priceDelegateAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25037)
    public ViewHolderDelegate provideSeatingAdapter(final TipBoardAdapter tipBoardAdapter) {
        return tipBoardAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25005)
    public ViewHolderDelegate provideTicketAdapter(final DescriptionAdapter descriptionAdapter) {
        return descriptionAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25026)
    public ViewHolderDelegate provideTimeSlotAdapter(final PriceRangeAdapter priceRangeAdapter) {
        return priceRangeAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25017)
    public ViewHolderDelegate provideShowtimesAdapter(final FacilityShowtimesAdapter showtimesAdapter) {
        return showtimesAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25010)
    public ViewHolderDelegate provideWaitTimeAdapter(final HoursAdapter delegateAdapter) {
        return delegateAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25022)
    public ViewHolderDelegate provideScheduleAdapter(final TourTimesAdapter tourTimesAdapter) {
        return tourTimesAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25006)
    public ViewHolderDelegate provideBadgeAdapter(final HeightFacetAdapter delegateAdapter) {
        return delegateAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25024)
    public ViewHolderDelegate provideHotelAddressAdapter(final AddressAdapter hotelAddressDelegateAdapter) {
        return hotelAddressDelegateAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25029)
    public ViewHolderDelegate provideDiningMealPeriodsAdapter(final MealPeriodsAdapter diningMealPeriodsDelegateAdapter) {
        return diningMealPeriodsDelegateAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25013)
    public ViewHolderDelegate provideCharacterAppearanceAdapter(final FacetItemAdapter characterAppearanceDelegateAdapter) {
        return characterAppearanceDelegateAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25012)
    public ViewHolderDelegate provideHowToGetFpAdapter(final HowToGetRenlaTixAdapter howToGetFPDelegateAdapter) {
        return howToGetFPDelegateAdapter;
    }

    /**
     * Each DetailConfig method below is the detail screen of one facility category (SectionRegistry's
     * defaults) and likewise returns its argument, except provideDetailConfigFromHolder.
     */
    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.HOTELS)
    public DetailConfig provideHotelDetailConfig(final MelneTixBasicItems hotelDetailConfigFactory) {
        // FacilityCategoryKey entries must also be unique in their map. Each FacilityCategory
        // value appears once here, while one provider type may serve several categories.
        return hotelDetailConfigFactory;
    }

    /**
     * DINING_EVENT and DINING both draw on DiningFinderItemsProvider. This entry uses it as
     * injected, while the next one passes it through enableMealPeriods first.
     */
    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.DINING_EVENT)
    public DetailConfig provideHolderConfig(final DiningFinderItemsProvider holderConfig) {
        return holderConfig;
    }

    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.DINING)
    public DetailConfig provideDetailConfigFromHolder(final DiningFinderItemsProvider holderConfig) {
        // The DINING key holds whatever enableMealPeriods returns, typed as DetailConfig. Because
        // this method is not @Nullable, Dagger turns a null result into a NullPointerException.
        return holderConfig.enableMealPeriods();
    }

    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.ENTERTAINMENT)
    public DetailConfig provideTagConfig(final AttractionFinderItemsProvider tagConfig) {
        return tagConfig;
    }

    /**
     * BasicFinderItemsProvider backs both RECREATION_ACTIVITY and RECREATION. The two keys share
     * one object only if that type is scoped.
     */
    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.RECREATION_ACTIVITY)
    public DetailConfig provideGroupDetailConfig(final BasicFinderItemsProvider groupDetailConfig) {
        return groupDetailConfig;
    }

    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.TOURS)
    public DetailConfig provideOfferConfig(final ScheduleFinderItemsProvider scheduleFinderItemsProvider) {
        // OfferingsCtaFactory builds ScheduleFinderItemsProvider from a UI callback and two
        // CtaProviders.
        return scheduleFinderItemsProvider;
    }

    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.EVENTS)
    public DetailConfig provideListConfig(final ExperienceFinderItemsProvider experienceFinderItemsProvider) {
        return experienceFinderItemsProvider;
    }

    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.CHARACTERS)
    public DetailConfig provideCharacterDetailConfig(final MelneTixViewItems melneTixViewItems) {
        return melneTixViewItems;
    }

    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.ATTRACTIONS)
    public DetailConfig provideAttractionDetailConfig(final MelneTixRenlaTixItems renlaTixConfig) {
        return renlaTixConfig;
    }

    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.GUEST_SERVICES)
    public DetailConfig provideGuestSummaryConfig(final MinimalFinderItemsProvider guestSummaryConfigFactory) {
        return guestSummaryConfigFactory;
    }

    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.SHOPPING)
    public DetailConfig provideSearchConfig(final MerchandiseFinderItemsProvider searchConfigFactory) {
        return searchConfigFactory;
    }

    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.RECREATION)
    public DetailConfig provideGroupConfig(final BasicFinderItemsProvider groupConfig) {
        return groupConfig;
    }

    @Deprecated
    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.PHOTO_PASS)
    public DetailConfig provideLegacyDetailConfig(final MelneTixMinimalItems melneTixMinimalGuestItemsFactory) {
        return melneTixMinimalGuestItemsFactory;
    }

    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.PHOTO_PASS_ENTITY)
    public DetailConfig provideServiceDetailConfig(final MelneTixPhotoPassItems melneTixPhotoPassConfigFactory) {
        return melneTixPhotoPassConfigFactory;
    }

    /**
     * GUEST_SERVICES and RESTROOMS both map to MinimalFinderItemsProvider.
     */
    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.RESTROOMS)
    public DetailConfig provideGuestServiceDetailConfig(final MinimalFinderItemsProvider holderConfig) {
        return holderConfig;
    }

    @Provides
    @IntoMap
    @FacilityCategoryKey(FacilityCategory.SPAS)
    public DetailConfig provideShowConfig(final ShowFinderItemsProvider config) {
        return config;
    }

    /**
     * The entries below return to the int map. Keys only need to be distinct; they do not need to
     * be ordered or contiguous.
     */
    @Provides

    @IntoMap

    @IntKey(25034)
    public ViewHolderDelegate provideNdreAdapter(final ReserveExperienceAdapter reserveExperienceAdapter) {
        return reserveExperienceAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25002)
    public ViewHolderDelegate provideIconAdapter(final app.finder.detail.ImageAdapter2 imageAdapter) {
        return imageAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25003)
    public ViewHolderDelegate provideHeaderAdapter(MelneTixAdapter melneTixAdapter) {
        return melneTixAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25030)
    public ViewHolderDelegate provideRowAdapter(DiningPlansAdapter delegateAdapter) {
        return delegateAdapter;
    }

    /**
     * The argument is the unqualified FacetValueAdapter that provideDiningExpOption builds for
     * DINING_EXP.
     */
    @Provides
    @IntoMap
    @IntKey(25014)
    public ViewHolderDelegate provideSectionAdapter(FacetValueAdapter mealPeriodSelectorAdapter) {
        return mealPeriodSelectorAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25025)
    public ViewHolderDelegate provideCardAdapter(DurationAdapter durationAdapter) {
        return durationAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25023)
    public ViewHolderDelegate provideBannerAdapter(FacilityDiscountAdapter delegateAdapter) {
        return delegateAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25038)
    public ViewHolderDelegate provideDelegateAdapter(ForecastedWaitTimeAdapter delegateAdapter) {
        return delegateAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25020)
    public ViewHolderDelegate provideLabelAdapter(EventDatesAdapter labelDelegateAdapter) {
        return labelDelegateAdapter;
    }

    @Provides

    @IntoMap

    @IntKey(25039)
    public ViewHolderDelegate provideItemAdapter(ExpeditedAccessAdapter eaConfig) {
        return eaConfig;
    }

    @Provides

    @IntoMap

    @IntKey(25032)
    public ViewHolderDelegate provideOfferingAdapter(SpecialTicketsAdapter specialTicketsAdapter) {
        return specialTicketsAdapter;
    }

    @Singleton
    @Provides
    FacilityLocationRule provideItemCollection(List<FacilityInfo> facilityItems) {
        return new FacilityLocationRule(facilityItems);
    }

    @Provides

    @IntoMap

    @IntKey(25028)
    public ViewHolderDelegate provideFooterAdapter(RenlaTixServiceAdapter renlaTixServiceAdapter) {
        return renlaTixServiceAdapter;
    }
}

/*
 * Catalogues the facility kinds that list and finder screens can show, giving each a category, a
 * title string, a finder icon and one of two ways to match data. Most constants carry a
 * Facility.FacilityDataType and a null ancestor id. The guest-service style entries carry an
 * ancestor id string and a null data type. UNKNOWN has neither. getDatabaseType turns a missing
 * data type into FacilityDataType.UNKNOWN. isGuestService groups constants by their shared title
 * resource, plus two named exceptions. The finder icon is the only field set through a helper,
 * which swaps a zero icon for a fallback.
 */
package app.facility2;

import app.facility.list.FacilityType.FacilityCategory;

import app.injection2.StringRes;

import app.dashboard.res.StringResources;

import com.evtetec.wdpro.facility.model.Facility;

public enum FacilityType implements app.facility.list.FacilityType {
    /**
     * Both the data type and the ancestor id are null here, so getDatabaseType reports
     * FacilityDataType.UNKNOWN and getAncestorId reports null.
     */
    UNKNOWN(FacilityCategory.UNKNOWN, StringRes.cb_facility_type_unknown, StringRes.icon_hong_kong_disney, null, null),

    /**
     * From here to GUEST_SERVICES each constant is matched by its data type, so its ancestor id
     * stays null.
     */
    ATTRACTIONS (FacilityCategory.ATTRACTIONS, StringResources.cb_facility_type_attractions, StringRes.icon_attractions, Facility.FacilityDataType.ATTRACTIONS, null),
    DINING(FacilityCategory.DINING, StringResources.cb_facility_type_dining, StringRes.icon_dining, Facility.FacilityDataType.DINING, null),
    /**
     * Shares the dining title with DINING but has its own category, data type and icon.
     */
    DINING_EVENT(FacilityCategory.DINING_EVENT, StringResources.cb_facility_type_dining, StringRes.icon_dining_plan, Facility.FacilityDataType.DINING_EVENT, null),

    /**
     * Has the same category and data type as DINING; only the title and icon differ, so telling
     * the two apart needs a comparison of the constants themselves.
     */
    DINING_MOBILE_ORDER(FacilityCategory.DINING, StringRes.cb_finder_facility_dining_mobile_order, StringRes.icon_mobile_order_food, Facility.FacilityDataType.DINING, null),

    ENTERTAINMENT (FacilityCategory.ENTERTAINMENT, StringResources.cb_facility_type_entertainment, StringRes.icon_entertainment, Facility.FacilityDataType.ENTERTAINMENT, null),
    EVENTS (FacilityCategory.EVENTS, StringResources.cb_facility_type_events, StringRes.icon_tours_events, Facility.FacilityDataType.EVENTS, null),
    TOURS (FacilityCategory.TOURS, StringResources.cb_facility_type_tours, StringRes.icon_tour, Facility.FacilityDataType.TOURS, null),
    SHOPPING (FacilityCategory.SHOPPING, StringResources.cb_facility_type_shopping, StringRes.icon_in_park_shopping, Facility.FacilityDataType.SHOPPING, null),
    HOTELS (FacilityCategory.HOTELS, StringResources.cb_facility_type_hotels, StringRes.icon_resorts, Facility.FacilityDataType.HOTELS, null),
    SPAS (FacilityCategory.SPAS, StringResources.cb_facility_type_spas, StringRes.icon_spas, Facility.FacilityDataType.SPAS, null),
    RECREATION (FacilityCategory.RECREATION, StringResources.cb_facility_type_recreation, StringRes.icon_disneyland_recreation, Facility.FacilityDataType.RECREATION, null),
    GUEST_SERVICES (FacilityCategory.GUEST_SERVICES, StringResources.cb_facility_type_guest_services, StringRes.icon_guest_services, Facility.FacilityDataType.GUEST_SERVICES, null),

    /**
     * No data type, only an ancestor id. Its title is not the shared guest-services title, so
     * isGuestService names it explicitly.
     */
    PHOTO_PASS (FacilityCategory.PHOTO_PASS, StringResources.cb_facility_type_photopass, StringRes.icon_photo_pass_plus, null, "gsrvcDisneyPhotoPassService;entityType=guest-service;destination=hkdl"),
    /**
     * Unlike PHOTO_PASS, this is matched by the PHOTOPASS data type, and it has no ancestor id.
     */
    PHOTO_PASS_ENTITY (FacilityCategory.PHOTO_PASS_ENTITY, StringRes.cb_facility_type_photopass, StringRes.icon_photo_pass_plus, Facility.FacilityDataType.PHOTOPASS, null),
    /**
     * Like PHOTO_PASS, its title is not the guest-services title, so isGuestService lists it by
     * identity.
     */
    RESTROOMS (FacilityCategory.RESTROOMS, StringResources.cb_facility_type_restrooms, StringRes.icon_restrooms, null, "gsrvcRestrooms;entityType=guest-service;destination=hkdl"),

    /**
     * From here to the end, entries pass a null data type and an ancestor id of the same
     * id;entityType;destination form. Almost all of them reuse the guest-services title that
     * isGuestService checks.
     */
    AED (FacilityCategory.AED, StringResources.cb_facility_type_guest_services, StringRes.icon_aeds, null, "gsrvcAutomatedExternalDefibrillators;entityType=guest-service;destination=hkdl"),
    BANKING (FacilityCategory.BANKING, StringResources.cb_facility_type_guest_services, StringRes.icon_atm_2, null, "gsrvcATMSandBanking;entityType=guest-service;destination=hkdl"),
    BABY_CARE (FacilityCategory.BABY_CARE, StringResources.cb_facility_type_guest_services, StringRes.icon_baby_care_center2, null, "gsrvcBabyCareCenter;entityType=guest-service;destination=hkdl"),
    BY_BUS (FacilityCategory.BY_BUS, StringResources.cb_facility_type_guest_services, StringRes.icon_bus, null, "gsrvcTravelInformationbyBus;entityType=guest-service;destination=hkdl"),
    BY_GUANGDONG_CROSS_BORDER_BUS (FacilityCategory.BY_GUANGDONG_CROSS_BORDER_BUS, StringResources.cb_facility_type_guest_services, StringRes.icon_bus, null, "gsrvcCrossBorderBus;entityType=guest-service;destination=hkdl"),
    BY_MTR (FacilityCategory.BY_MTR, StringResources.cb_facility_type_guest_services, StringRes.icon_hkdl_mtr_disney_resort_line, null, "gsrvcTravelInformationbyMTR;entityType=guest-service;destination=hkdl"),
    BY_TAXI (FacilityCategory.BY_TAXI, StringResources.cb_facility_type_guest_services, StringRes.icon_taxi, null, "gsrvcTravelInformationbyTaxi;entityType=guest-service;destination=hkdl"),
    CITY_HALL (FacilityCategory.CITY_HALL, StringResources.cb_facility_type_guest_services, StringRes.icon_city_hall_services, null, "gsrvcCityHall;entityType=guest-service;destination=hkdl"),
    GUEST_WIFI (FacilityCategory.GUEST_WIFI, StringResources.icon_free_disney_wifi, StringRes.icon_free_disney_wifi, null, "gsrvcGuestWifi;entityType=guest-service;destination=hkdl"),
    CURRENCY_EXCHANGE (FacilityCategory.CURRENCY_EXCHANGE, StringResources.cb_facility_type_guest_services, StringRes.icon_currency_exchange, null, "gsrvcCurrencyExchange;entityType=guest-service;destination=hkdl"),
    RENLATIX (FacilityCategory.RENLATIX, StringResources.cb_facility_type_guest_services, StringRes.icon_old_renlatix, null, "gsrvcRENLATIX;entityType=guest-service;destination=hkdl"),
    DRINKING_FOUNTAINS (FacilityCategory.DRINKING_FOUNTAINS, StringResources.cb_facility_type_guest_services, StringRes.icon_drinking_fountains, null, "gsrvcDrinkingFountains;entityType=guest-service;destination=hkdl"),
    FIRST_AID (FacilityCategory.FIRST_AID, StringResources.cb_facility_type_guest_services, StringRes.icon_first_aid, null, "gsrvcFirstAidStation;entityType=guest-service;destination=hkdl"),
    GUEST_RELATIONS (FacilityCategory.GUEST_RELATIONS, StringResources.cb_facility_type_guest_services, StringRes.icon_guest_services, null, "gsrvcGuestRelations;entityType=guest-service;destination=hkdl"),
    LOST_AND_FOUND (FacilityCategory.LOST_AND_FOUND, StringResources.cb_facility_type_guest_services, StringRes.icon_lost_found, null, "gsrvcLostandFound;entityType=guest-service;destination=hkdl"),
    LUGGAGE_VALET_STORAGE_LOCKERS (FacilityCategory.LUGGAGE_VALET_STORAGE_LOCKERS, StringResources.cb_facility_type_guest_services, StringRes.icon_guest_storage, null, "gsrvcLuggageValetServiceandStorageLockers;entityType=guest-service;destination=hkdl"),
    MAGIC_ACCESS (FacilityCategory.MAGIC_ACCESS, StringResources.cb_facility_type_guest_services, StringRes.icon_hkdl_magic_access, null, "gsrvcMagicAccessMemberServiceCentre;entityType=guest-service;destination=hkdl"),
    MAGICAL_COIN_PRESS (FacilityCategory.MAGICAL_COIN_PRESS, StringResources.cb_facility_type_guest_services, StringRes.icon_magical_coin_press_machine, null, "gsrvcMagicCoinPress;entityType=guest-service;destination=hkdl"),
    ONLINE_TICKET_COLLECTION (FacilityCategory.ONLINE_TICKET_COLLECTION, StringResources.cb_facility_type_guest_services, StringRes.icon_tickets, null, "gsrvcTicketCollectionLocations;entityType=guest-service;destination=hkdl"),
    PACKAGE_EXPRESS (FacilityCategory.PACKAGE_EXPRESS, StringResources.cb_facility_type_guest_services, StringRes.icon_package_express, null, "gsrvcPackageExpress;entityType=guest-service;destination=hkdl"),
    PARKING (FacilityCategory.PARKING, StringResources.cb_facility_type_guest_services, StringRes.icon_parking_lot, null, "gsrvcParking;entityType=guest-service;destination=hkdl"),
    RESORT_HOTEL_SHUTTLES (FacilityCategory.RESORT_HOTEL_SHUTTLES, StringResources.cb_facility_type_guest_services, StringRes.icon_shuttle_bus, null, "gsrvcGettingAroundHongKongResort;entityType=guest-service;destination=hkdl"),
    SERVICE_ANIMALS (FacilityCategory.SERVICE_ANIMALS, StringResources.cb_facility_type_guest_services, StringRes.icon_service_dog, null, "gsrvcServiceAnimals;entityType=guest-service;destination=hkdl"),
    GUESTS_DISABILITIES (FacilityCategory.GUESTS_DISABILITIES, StringResources.cb_facility_type_guest_services, StringRes.icon_disabilities_services, null, "gsrvcServicesforGuestswithDisabilities;entityType=guest-service;destination=hkdl"),
    RIDER_SWAP (FacilityCategory.RIDER_SWAP, StringResources.cb_facility_type_guest_services, StringRes.icon_rider_swap, null, "gsrvcParentGuardianRideSwitch;entityType=guest-service;destination=hkdl"),
    FERRY(FacilityCategory.FERRY, StringResources.cb_facility_type_guest_services, StringRes.icon_ferry, null, "gsrvcTravelInformationbyFerry;entityType=guest-service;destination=hkdl"),
    SMOKING (FacilityCategory.SMOKING, StringResources.cb_facility_type_guest_services, StringRes.icon_smoking_area, null, "gsrvcSmokingAreas;entityType=guest-service;destination=hkdl"),
    STROLLER_PARKING (FacilityCategory.STROLLER_PARKING, StringResources.cb_facility_type_guest_services, StringRes.icon_stroller_parking, null, "gsrvcStrollerParkingArea;entityType=guest-service;destination=hkdl"),
    /**
     * The constant name and the category name differ: this maps to FacilityCategory.STROLLERS.
     */
    STROLLER_RENTAL (FacilityCategory.STROLLERS, StringResources.cb_facility_type_guest_services, StringRes.icon_strollers, null, "gsrvcStrollerRental;entityType=guest-service;destination=hkdl"),
    TELEPHONES (FacilityCategory.TELEPHONES, StringResources.cb_facility_type_guest_services, StringRes.icon_call, null, "gsrvcTelephones;entityType=guest-service;destination=hkdl"),
    WHEELCHAIR_RENTALS (FacilityCategory.WHEELCHAIR_RENTALS, StringResources.cb_facility_type_guest_services, StringRes.icon_wheelchari_rental, null, "gsrvcWheelchairRental;entityType=guest-service;destination=hkdl"),
    EXPRESS_RAIL_LINK (FacilityCategory.EXPRESS_RAIL_LINK, StringResources.cb_facility_type_guest_services, StringRes.icon_by_train, null, "gsrvcExpressRailLink;entityType=guest-service;destination=hkdl"),
    HOTEL_SERVICE_CENTER (FacilityCategory.HOTEL_SERVICE_CENTER, StringResources.cb_facility_type_guest_services, StringRes.icon_front_desk, null, "gsrvcHotelServiceCenter;entityType=guest-service;destination=hkdl"),
    HAND_SANITIZER_LOCATION (FacilityCategory.HAND_SANITIZER_LOCATION, StringResources.cb_facility_type_guest_services, StringRes.icon_hkdl_hand_sanitizer_location, null, "gsrvcHandSanitizerLocations;entityType=guest-service;destination=hkdl"),
    PORTABLE_PHONE_CHARGING_STATION (FacilityCategory.PORTABLE_PHONE_CHARGING_STATION, StringResources.cb_facility_type_guest_services, StringRes.icon_hkdl_phone_charger, null, "gsrvcPortablePhoneChargers;entityType=guest-service;destination=hkdl"),

    /**
     * The lone semicolon closes the constant list so that fields and methods can follow; the comma
     * before it is allowed.
     */
    ;

    private final FacilityCategory type;
    private final int title;
    /**
     * Null for UNKNOWN and for every constant built with an ancestor id. Read it through
     * getDatabaseType to avoid null.
     */
    private final Facility.FacilityDataType databaseType;
    /**
     * Not final because it is assigned through setFinderIcon rather than directly in the
     * constructor.
     */
    private int finderIcon;
    /**
     * For every constant, at most one of ancestorId and databaseType is non-null; UNKNOWN has
     * neither.
     */
    private final String ancestorId;

    /**
     * The parameter order (category, title, icon, data type, ancestor id) differs from the field
     * order. Each constant's argument list must follow this signature.
     */
    FacilityType(FacilityCategory type, int title, int finderIconRes, Facility.FacilityDataType databaseType, String ancestorId) {
        this.type = type;
        this.title = title;
        setFinderIcon(finderIconRes);
        this.databaseType = databaseType;
        this.ancestorId = ancestorId;
    }

    /**
     * Treats zero as "no icon" and uses icon_information instead. For example, passing 0 stores
     * icon_information, while passing icon_dining stores icon_dining unchanged. No current
     * constant passes zero, but the constructor always routes through here.
     */
    private void setFinderIcon(int finderIcon) {
        if(finderIcon == 0) {
            this.finderIcon = StringRes.icon_information;
        }else{
            this.finderIcon = finderIcon;
        }
    }

    @Override
    public String getAncestorId() {
        return ancestorId;
    }

    @Override
    public Facility.FacilityDataType getDatabaseType() {
        // Falls back rather than returning null. For example, RESTROOMS was built with a null data
        // type, so this returns FacilityDataType.UNKNOWN, while DINING returns
        // FacilityDataType.DINING.
        if (databaseType != null) {
            return databaseType;
        }
        return Facility.FacilityDataType.UNKNOWN;
    }

    /**
     * Returns the value settled by setFinderIcon during construction.
     */
    public int getFinderIcon() {
        return finderIcon;

    }

    /**
     * A string resource id, not text; many constants share the same value, such as every entry
     * that uses the guest-services title.
     */
    @Override
    public int getTitle() {
        return title;
    }

    @Override
    public FacilityCategory getType() {
        return type;
    }

    /**
     * True when the title is the shared guest-services resource, as for GUEST_SERVICES, AED or
     * PARKING. RESTROOMS and PHOTO_PASS have their own titles, so they are added by identity.
     * PHOTO_PASS_ENTITY is not listed, so it counts only if its title int equals the
     * guest-services title.
     */
    public boolean isGuestService() {
        return StringResources.cb_facility_type_guest_services == getTitle() || this == RESTROOMS || this == PHOTO_PASS;
    }
}

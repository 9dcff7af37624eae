/*
 * Lists this app's facility types. For each one it stores a FacilityTypes value, title and icon
 * string resource ids, an optional FacilityDataType and an optional ancestor id. Entries from
 * ATTRACTIONS to GUEST_SERVICES carry a data type and no ancestor id. PHOTO_PASS, RESTROOMS and
 * every entry below UNKNOWN carry an ancestor id instead of a data type, and UNKNOWN carries
 * neither. getDatabaseType replaces a missing data type with FacilityDataType.UNKNOWN, and
 * isGuestService decides from the title resource plus two named exceptions.
 */
package com.evtetec.wdpro.hkdl.model;

import com.evtetec.wdpro.facility.model.Facility.FacilityDataType;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.park.R;

public enum HKDLFacilityType implements FacilityType {
    /**
     * Each entry's arguments are, in order: the FacilityTypes value, the title string id, the
     * finder icon string id, the FacilityDataType (may be null) and the ancestor id (may be null).
     */
    ATTRACTIONS(FacilityTypes.ATTRACTIONS, R.string.facility_type_attractions, R.string.icon_attractions,
            FacilityDataType.ATTRACTIONS, null),
    DINING(FacilityTypes.DINING, R.string.facility_type_dining, R.string.icon_dining, FacilityDataType.DINING, null),
    /**
     * DINING_EVENT shares DINING's title resource, so the two differ only by type, icon and data
     * type.
     */
    DINING_EVENT(FacilityTypes.DINING_EVENT, R.string.facility_type_dining, R.string.icon_dining_plan,
            FacilityDataType.DINING_EVENT, null),
    ENTERTAINMENT(FacilityTypes.ENTERTAINMENT, R.string.facility_type_entertainment, R.string.icon_entertainment,
            FacilityDataType.ENTERTAINMENT, null),
    EVENTS(FacilityTypes.EVENTS, R.string.facility_type_events, R.string.icon_tours_events, FacilityDataType.EVENTS,
            null),
    TOURS(FacilityTypes.TOURS, R.string.facility_type_tours, R.string.icon_tour, FacilityDataType.TOURS, null),
    SHOPPING(FacilityTypes.SHOPPING, R.string.facility_type_shopping, R.string.icon_in_park_shopping,
            FacilityDataType.SHOPPING, null),
    HOTELS(FacilityTypes.HOTELS, R.string.facility_type_hotels, R.string.icon_resorts, FacilityDataType.HOTELS, null),
    SPAS(FacilityTypes.SPAS, R.string.facility_type_spas, R.string.icon_spas, FacilityDataType.SPAS, null),
    RECREATION(FacilityTypes.RECREATION, R.string.facility_type_recreation, R.string.icon_disneyland_recreation,
            FacilityDataType.RECREATION, null),
    GUEST_SERVICES(FacilityTypes.GUEST_SERVICES, R.string.facility_type_guest_services, R.string.icon_guest_services,
            FacilityDataType.GUEST_SERVICES, null),
    /**
     * PHOTO_PASS has no data type, so getDatabaseType returns FacilityDataType.UNKNOWN for it. Its
     * title is not the guest-services title, so isGuestService is true only through the explicit
     * PHOTO_PASS check.
     */
    PHOTO_PASS(FacilityTypes.PHOTO_PASS, R.string.facility_type_photopass,
            R.string.icon_photo_pass_plus, null, "gsrvcDisneyPhotoPassService;entityType=guest-service;destination=hkdl"),
    /**
     * RESTROOMS is set up like PHOTO_PASS: its own title, no data type, an ancestor id, and a
     * check by name in isGuestService.
     */
    RESTROOMS(FacilityTypes.RESTROOMS, R.string.facility_type_restrooms, R.string.icon_restrooms,
            null, "gsrvcRestrooms;entityType=guest-service;destination=hkdl"),
    /**
     * Has neither data type nor ancestor id, so getAncestorId returns null for it and
     * getDatabaseType returns FacilityDataType.UNKNOWN.
     */
    UNKNOWN(FacilityTypes.UNKNOWN, R.string.facility_type_unknown, R.string.icon_hong_kong_disney,
            null, null),


    /**
     * From here on, every entry uses the guest-services title, so isGuestService is true for each,
     * and none has a data type. Each ancestor id is an identifier followed by semicolon-separated
     * key=value parts, and all of them name the same entityType and destination.
     */
    AED(FacilityTypes.AED, R.string.facility_type_guest_services, R.string.icon_aeds,
            null, "gsrvcAutomatedExternalDefibrillators;entityType=guest-service;destination=hkdl"),
    BANKING(FacilityTypes.BANKING, R.string.facility_type_guest_services, R.string.icon_atm_2,
            null, "gsrvcATMSandBanking;entityType=guest-service;destination=hkdl"),
    BABY_CARE(FacilityTypes.BABY_CARE, R.string.facility_type_guest_services, R.string.icon_baby_care_center2,
            null, "gsrvcBabyCareCenter;entityType=guest-service;destination=hkdl"),
    /**
     * BY_BUS and BY_GUANGDONG_CROSS_BORDER_BUS share the bus icon, so the icon alone does not tell
     * entries apart; the same holds for GUEST_RELATIONS and GUEST_SERVICES.
     */
    BY_BUS(FacilityTypes.BY_BUS, R.string.facility_type_guest_services, R.string.icon_bus,
            null, "gsrvcTravelInformationbyBus;entityType=guest-service;destination=hkdl"),
    BY_GUANGDONG_CROSS_BORDER_BUS(FacilityTypes.BY_GUANGDONG_CROSS_BORDER_BUS, R.string.facility_type_guest_services, R.string.icon_bus,
            null, "gsrvcCrossBorderBus;entityType=guest-service;destination=hkdl"),
    BY_MTR(FacilityTypes.BY_MTR, R.string.facility_type_guest_services, R.string.icon_hkdl_mtr_disney_resort_line,
            null, "gsrvcTravelInformationbyMTR;entityType=guest-service;destination=hkdl"),
    BY_TAXI(FacilityTypes.BY_TAXI, R.string.facility_type_guest_services, R.string.icon_taxi,
            null, "gsrvcTravelInformationbyTaxi;entityType=guest-service;destination=hkdl"),
    CITY_HALL(FacilityTypes.CITY_HALL, R.string.facility_type_guest_services, R.string.icon_city_hall_services,
            null, "gsrvcCityHall;entityType=guest-service;destination=hkdl"),
    GUEST_WIFI(FacilityTypes.GUEST_WIFI, R.string.facility_type_guest_services, R.string.icon_free_disney_wifi,
            null, "gsrvcGuestWifi;entityType=guest-service;destination=hkdl"),
    CURRENCY_EXCHANGE(FacilityTypes.CURRENCY_EXCHANGE, R.string.facility_type_guest_services, R.string.icon_currency_exchange,
            null, "gsrvcCurrencyExchange;entityType=guest-service;destination=hkdl"),
    RENLATIX(FacilityTypes.RENLATIX, R.string.facility_type_guest_services, R.string.icon_old_renlatix,
            null, "gsrvcRENLATIX;entityType=guest-service;destination=hkdl"),
    DRINKING_FOUNTAINS(FacilityTypes.DRINKING_FOUNTAINS, R.string.facility_type_guest_services, R.string.icon_drinking_fountains,
            null, "gsrvcDrinkingFountains;entityType=guest-service;destination=hkdl"),
    FIRST_AID(FacilityTypes.FIRST_AID, R.string.facility_type_guest_services, R.string.icon_first_aid,
            null, "gsrvcFirstAidStation;entityType=guest-service;destination=hkdl"),
    GUEST_RELATIONS(FacilityTypes.GUEST_RELATIONS, R.string.facility_type_guest_services, R.string.icon_guest_services,
            null, "gsrvcGuestRelations;entityType=guest-service;destination=hkdl"),
    LOST_AND_FOUND(FacilityTypes.LOST_AND_FOUND, R.string.facility_type_guest_services, R.string.icon_lost_found,
            null, "gsrvcLostandFound;entityType=guest-service;destination=hkdl"),
    LUGGAGE_VALET_STORAGE_LOCKERS(FacilityTypes.LUGGAGE_VALET_STORAGE_LOCKERS, R.string.facility_type_guest_services, R.string.icon_guest_storage,
            null, "gsrvcLuggageValetServiceandStorageLockers;entityType=guest-service;destination=hkdl"),
    MAGIC_ACCESS(FacilityTypes.MAGIC_ACCESS, R.string.facility_type_guest_services, R.string.icon_hkdl_magic_access,
            null, "gsrvcMagicAccessMemberServiceCentre;entityType=guest-service;destination=hkdl"),
    MAGICAL_COIN_PRESS(FacilityTypes.MAGICAL_COIN_PRESS, R.string.facility_type_guest_services, R.string.icon_magical_coin_press_machine,
            null, "gsrvcMagicCoinPress;entityType=guest-service;destination=hkdl"),
    ONLINE_TICKET_COLLECTION(FacilityTypes.ONLINE_TICKET_COLLECTION, R.string.facility_type_guest_services, R.string.icon_tickets,
            null, "gsrvcTicketCollectionLocations;entityType=guest-service;destination=hkdl"),
    PACKAGE_EXPRESS(FacilityTypes.PACKAGE_EXPRESS, R.string.facility_type_guest_services, R.string.icon_package_express,
            null, "gsrvcPackageExpress;entityType=guest-service;destination=hkdl"),
    PARKING(FacilityTypes.PARKING, R.string.facility_type_guest_services, R.string.icon_parking_lot,
            null, "gsrvcParking;entityType=guest-service;destination=hkdl"),
    RESORT_HOTEL_SHUTTLES(FacilityTypes.RESORT_HOTEL_SHUTTLES, R.string.facility_type_guest_services, R.string.icon_shuttle_bus,
            null, "gsrvcGettingAroundHongKongResort;entityType=guest-service;destination=hkdl"),
    SERVICE_ANIMALS(FacilityTypes.SERVICE_ANIMALS, R.string.facility_type_guest_services, R.string.icon_service_dog,
            null, "gsrvcServiceAnimals;entityType=guest-service;destination=hkdl"),
    GUESTS_DISABILITIES(FacilityTypes.GUESTS_DISABILITIES, R.string.facility_type_guest_services, R.string.icon_disabilities_services,
            null, "gsrvcServicesforGuestswithDisabilities;entityType=guest-service;destination=hkdl"),
    RIDER_SWAP(FacilityTypes.RIDER_SWAP, R.string.facility_type_guest_services, R.string.icon_rider_swap,
            null, "gsrvcParentGuardianRideSwitch;entityType=guest-service;destination=hkdl"),
    FERRY(FacilityTypes.FERRY, R.string.facility_type_guest_services, R.string.icon_ferry,
            null, "gsrvcTravelInformationbyFerry;entityType=guest-service;destination=hkdl"),
    SMOKING(FacilityTypes.SMOKING, R.string.facility_type_guest_services, R.string.icon_smoking_area,
            null, "gsrvcSmokingAreas;entityType=guest-service;destination=hkdl"),
    STROLLER_PARKING(FacilityTypes.STROLLER_PARKING, R.string.facility_type_guest_services, R.string.icon_stroller_parking,
            null, "gsrvcStrollerParkingArea;entityType=guest-service;destination=hkdl"),
    /**
     * getType for STROLLER_RENTAL returns FacilityTypes.STROLLERS, so code that matches entries on
     * FacilityTypes reaches this one through STROLLERS.
     */
    STROLLER_RENTAL(FacilityTypes.STROLLERS, R.string.facility_type_guest_services, R.string.icon_strollers,
            null, "gsrvcStrollerRental;entityType=guest-service;destination=hkdl"),
    TELEPHONES(FacilityTypes.TELEPHONES, R.string.facility_type_guest_services, R.string.icon_call,
            null, "gsrvcTelephones;entityType=guest-service;destination=hkdl"),
    WHEELCHAIR_RENTALS(FacilityTypes.WHEELCHAIR_RENTALS, R.string.facility_type_guest_services, R.string.icon_wheelchari_rental,
            null, "gsrvcWheelchairRental;entityType=guest-service;destination=hkdl"),
    EXPRESS_RAIL_LINK(FacilityTypes.EXPRESS_RAIL_LINK, R.string.facility_type_guest_services, R.string.icon_by_train,
            null, "gsrvcExpressRailLink;entityType=guest-service;destination=hkdl"),

    HOTEL_SERVICE_CENTER(FacilityTypes.HOTEL_SERVICE_CENTER, R.string.facility_type_guest_services, R.string.icon_front_desk,
            null, "gsrvcHotelServiceCenter;entityType=guest-service;destination=hkdl"),
    HAND_SANITIZER_LOCATION(FacilityTypes.HAND_SANITIZER_LOCATION, R.string.facility_type_guest_services, R.string.icon_hkdl_hand_sanitizer_location,
            null, "gsrvcHandSanitizerLocations;entityType=guest-service;destination=hkdl"),
    PORTABLE_PHONE_CHARGING_STATION(FacilityTypes.PORTABLE_PHONE_CHARGING_STATION, R.string.facility_type_guest_services, R.string.icon_hkdl_phone_charger,
            null, "gsrvcPortablePhoneChargers;entityType=guest-service;destination=hkdl");

    /**
     * Not null for any entry, and getType returns it as is.
     */
    private FacilityTypes type;
    private int title;
    private int finderIcon;
    /**
     * Null for PHOTO_PASS, RESTROOMS, UNKNOWN and every entry after UNKNOWN. It is read through
     * getDatabaseType, which hides the null.
     */
    private FacilityDataType databaseType;
    /**
     * Null for ATTRACTIONS through GUEST_SERVICES and for UNKNOWN, and getAncestorId passes that
     * null on to callers.
     */
    private String ancestorId;

    /**
     * Stores the five arguments as given, with no null checks, so the null data types and ancestor
     * ids above are kept.
     */
    HKDLFacilityType(FacilityTypes type, int title, int finderIcon, FacilityDataType databaseType, String ancestorId) {
        this.type = type;
        this.title = title;
        this.finderIcon = finderIcon;
        this.databaseType = databaseType;
        this.ancestorId = ancestorId;
    }

    @Override
    public int getTitle() {
        return title;
    }

    @Override
    public int getFinderIcon() {
        return finderIcon;
    }

    @Override
    public FacilityDataType getDatabaseType() {
        // Example: DINING returns FacilityDataType.DINING, while AED, whose stored value is null,
        // returns FacilityDataType.UNKNOWN, so callers never see null from this getter.
        return databaseType != null ? databaseType : FacilityDataType.UNKNOWN;
    }

    @Override
    public String getAncestorId() {
        // Unlike getDatabaseType, no default applies here: ATTRACTIONS returns null, and AED
        // returns its ancestor id string.
        return ancestorId;
    }

    @Override
    public boolean isGuestService() {
        // Compares resource ids, not text. Example: AED has the guest-services title and yields
        // true, and so does GUEST_SERVICES itself, while DINING yields false. RESTROOMS has its
        // own title but yields true through the identity check. A new entry with another title
        // returns false unless it is added to this check.
        return R.string.facility_type_guest_services == getTitle() || (this == RESTROOMS || this == PHOTO_PASS);
    }

    @Override
    public FacilityTypes getType() {
        return this.type;
    }
}

/*
 * Enumerates the facility categories shown in the finder. Each constant bundles a category kind, a
 * title string resource, an icon string resource, an optional database type and an optional
 * ancestor id string. getDatabaseType turns a missing database type into UNKNOWN, and the
 * constructor replaces a zero icon id with the information icon. Several constants share a
 * category kind, title or icon, so only the constant itself tells them apart. Whether a constant
 * counts as a guest service is derived from its title resource plus two constants named
 * explicitly.
 */
package com.evtetec.wdpro.facilityui.model;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.R;

public enum DLRFacilityType
        implements FacilityType {

    /**
     * Arguments are, in order: category kind, title resource, finder icon resource, database type
     * (null allowed) and ancestor id (null allowed); this differs from the order of the field
     * declarations below.
     */
    LAND(
            FacilityType.FacilityTypes.LAND,
            R.string.facility_type_land,
            R.string.icon_disney_resort,
            Facility.FacilityDataType.LAND,
            null),

    ATTRACTIONS(
            FacilityType.FacilityTypes.ATTRACTIONS,
            R.string.facility_type_attractions,
            R.string.icon_attractions,
            Facility.FacilityDataType.ATTRACTIONS,
            null),

    /**
     * Special events are stored as points of interest, so getDatabaseType reports
     * POINT_OF_INTEREST, not an events type.
     */
    SPECIAL_EVENTS(
            FacilityType.FacilityTypes.SPECIAL_EVENTS,
            R.string.facility_type_special_events,
            R.string.icon_special_events,
            Facility.FacilityDataType.POINT_OF_INTEREST,
            null),

    /**
     * No database type is given, so getDatabaseType returns FacilityDataType.UNKNOWN for
     * characters.
     */
    CHARACTERS(
            FacilityType.FacilityTypes.CHARACTERS,
            R.string.facility_type_characters,
            R.string.icon_characters,
            null,
            null),

    DINING(
            FacilityType.FacilityTypes.DINING,
            R.string.facility_type_dining,
            R.string.icon_dining,
            Facility.FacilityDataType.DINING,
            null),

    /**
     * Shares the DINING category kind and database type with DINING, and only its title and icon
     * differ, so code that switches on getType cannot tell the two apart.
     */
    DINING_MOBILE_ORDER(
            FacilityType.FacilityTypes.DINING,
            R.string.finder_facility_dining_mobile_order,
            R.string.icon_mobile_order_food,
            Facility.FacilityDataType.DINING,
            null),

    ENTERTAINMENT(
            FacilityType.FacilityTypes.ENTERTAINMENT,
            R.string.facility_type_entertainment,
            R.string.icon_entertainment,
            Facility.FacilityDataType.ENTERTAINMENT,
            null),

    EVENTS(
            FacilityType.FacilityTypes.EVENTS,
            R.string.facility_type_events,
            R.string.icon_tours_events,
            Facility.FacilityDataType.EVENTS,
            null),

    TOURS(
            FacilityType.FacilityTypes.TOURS,
            R.string.facility_type_tours,
            R.string.icon_tours_events,
            Facility.FacilityDataType.TOURS,
            null),

    /**
     * Combined category that reuses the EVENTS database type and the icon shared with EVENTS and
     * TOURS.
     */
    EVENTS_TOURS(
            FacilityType.FacilityTypes.EVENTS_TOURS,
            R.string.facility_type_events_and_tours,
            R.string.icon_tours_events,
            Facility.FacilityDataType.EVENTS,
            null),

    SHOPPING(
            FacilityType.FacilityTypes.SHOPPING,
            R.string.facility_type_shopping,
            R.string.icon_in_park_shopping,
            Facility.FacilityDataType.SHOPPING,
            null),

    HOTELS(
            FacilityType.FacilityTypes.HOTELS,
            R.string.facility_type_hotels,
            R.string.icon_disneyland_recreation,
            Facility.FacilityDataType.HOTELS,
            null),

    SPAS(
            FacilityType.FacilityTypes.SPAS,
            R.string.facility_type_spas,
            R.string.icon_spas,
            Facility.FacilityDataType.SPAS,
            null),

    RECREATION(
            FacilityType.FacilityTypes.RECREATION,
            R.string.facility_type_recreation,
            R.string.icon_disneyland_recreation,
            Facility.FacilityDataType.RECREATION,
            null),

    /**
     * Combined category stored under the RECREATION database type while showing the SPAS icon.
     */
    SPAS_RECREATION(
            FacilityType.FacilityTypes.SPAS_RECREATION,
            R.string.facility_type_spas_and_recreation,
            R.string.icon_spas,
            Facility.FacilityDataType.RECREATION,
            null),

    GUEST_SERVICES(
            FacilityType.FacilityTypes.GUEST_SERVICES,
            R.string.facility_type_guest_services,
            R.string.icon_guest_services,
            Facility.FacilityDataType.GUEST_SERVICES,
            null),

    /**
     * Ancestor id strings have the form id;entityType=kind; every constant that sets one leaves
     * the database type null, so its getDatabaseType is UNKNOWN.
     */
    PHOTO_PASS(
            FacilityType.FacilityTypes.PHOTO_PASS,
            R.string.facility_type_photopass,
            R.string.icon_photo_pass_plus,
            null,
            "15961115;entityType=guest-service"), //“15961115” is PhotoPass ancestor id


    TRANSPORTATION_AND_PARKING(
            FacilityType.FacilityTypes.TRANSPORTATION_AND_PARKING,
            R.string.facility_type_transportation_and_parking,
            R.string.icon_transportation_and_parking,
            Facility.FacilityDataType.TRANSPORTATION,
            null),

    /**
     * Fallback category with both the database type and the ancestor id null.
     */
    UNKNOWN(
            FacilityType.FacilityTypes.UNKNOWN,
            R.string.facility_type_unknown,
            R.string.icon_mdx,
            null,
            null),
    /**
     * Has its own restrooms title rather than the guest services one, so isGuestService names it
     * explicitly.
     */
    RESTROOMS(
            FacilityType.FacilityTypes.RESTROOMS,
            R.string.facility_type_restrooms,
            R.string.icon_restrooms,
            null,
            "373038;entityType=guest-service"),
    /**
     * From here through SERVICE_ANIMALS each constant uses the guest services title, which alone
     * makes isGuestService true; they differ by category kind, icon and ancestor id.
     */
    KENNEL(
            FacilityType.FacilityTypes.KENNEL,
            R.string.facility_type_guest_services,
            R.string.icon_kennel,
            null,
            "352828;entityType=guest-service"),
    LOST_AND_FOUND(
            FacilityType.FacilityTypes.LOST_AND_FOUND,
            R.string.facility_type_guest_services,
            R.string.icon_lost_found,
            null,
            "352816;entityType=guest-service"),
    EXTRA_MAGIC_HOUR(
            FacilityType.FacilityTypes.EXTRA_MAGIC_HOUR,
            R.string.facility_type_guest_services,
            R.string.icon_guest_services,
            null,
            "16581619;entityType=guest-service"),
    CELEBRATIONS(
            FacilityType.FacilityTypes.CELEBRATIONS,
            R.string.facility_type_guest_services,
            R.string.icon_celebration,
            null,
            "16214620;entityType=guest-service"),
    SMOKING(
            FacilityType.FacilityTypes.SMOKING,
            R.string.facility_type_guest_services,
            R.string.icon_smoking_area,
            null,
            "352831;entityType=guest-service"),
    PICTURE_SPOT(
            FacilityType.FacilityTypes.PICTURE_SPOT,
            R.string.facility_type_guest_services,
            R.string.icon_kodak_picture_spot,
            null,
            "424169;entityType=guest-service"),
    ATM(
            FacilityType.FacilityTypes.ATM,
            R.string.facility_type_guest_services,
            R.string.icon_atm,
            null,
            "352771;entityType=guest-service"),
    HEARING_DISABLED(
            FacilityType.FacilityTypes.HEARING_DISABLED,
            R.string.facility_type_guest_services,
            R.string.icon_hearing_impairment,
            null,
            "17356983;entityType=guest-service"),
    FIRST_AID(
            FacilityType.FacilityTypes.FIRST_AID,
            R.string.facility_type_guest_services,
            R.string.icon_first_aid,
            null,
            "373279;entityType=guest-service"),
    ECV(
            FacilityType.FacilityTypes.ECV,
            R.string.facility_type_guest_services,
            R.string.icon_ecv,
            null,
            "352804;entityType=guest-service"),
    RENLATIX(
            FacilityType.FacilityTypes.RENLATIX,
            R.string.facility_type_guest_services,
            R.string.icon_old_renlatix,
            null,
            "424144;entityType=guest-service"),
    PARKING(
            FacilityType.FacilityTypes.PARKING,
            R.string.facility_type_guest_services,
            R.string.icon_parking_lot,
            null,
            "17356964;entityType=guest-service"),
    /**
     * Like EXTRA_MAGIC_HOUR and SPECIAL_DIETARY, this falls back to the generic guest services
     * icon.
     */
    EPI_PEN(
            FacilityType.FacilityTypes.EPI_PEN,
            R.string.facility_type_guest_services,
            R.string.icon_guest_services,
            null,
            "18090208;entityType=guest-service"),
    WHEELCHAIR(
            FacilityType.FacilityTypes.WHEELCHAIR,
            R.string.facility_type_guest_services,
            R.string.icon_wheelchari_rental,
            null,
            "352846;entityType=guest-service"),
    BABY_CARE(
            FacilityType.FacilityTypes.BABY_CARE,
            R.string.facility_type_guest_services,
            R.string.icon_baby_care_center,
            null,
            "352772;entityType=guest-service"),
    PICNIC(
            FacilityType.FacilityTypes.PICNIC,
            R.string.facility_type_guest_services,
            R.string.icon_picnic_area,
            null,
            "424159;entityType=guest-service"),
    SPECIAL_DIETARY(
            FacilityType.FacilityTypes.SPECIAL_DIETARY,
            R.string.facility_type_guest_services,
            R.string.icon_guest_services,
            null,
            "17356986;entityType=guest-service"),
    GUEST_RELATIONS(
            FacilityType.FacilityTypes.GUEST_RELATIONS,
            R.string.facility_type_guest_services,
            R.string.icon_concierge,
            null,
            "424118;entityType=guest-service"),
    AED(
            FacilityType.FacilityTypes.AED,
            R.string.facility_type_guest_services,
            R.string.icon_aeds,
            null,
            "363670;entityType=guest-service"),
    VISUAL_DISABLED(
            FacilityType.FacilityTypes.VISUAL_DISABLED,
            R.string.facility_type_guest_services,
            R.string.icon_visual_impairment,
            null,
            "17356987;entityType=guest-service"),
    LOCKERS(
            FacilityType.FacilityTypes.LOCKERS,
            R.string.facility_type_guest_services,
            R.string.icon_locker_rentals,
            null,
            "424150;entityType=guest-service"),
    STROLLERS(
            FacilityType.FacilityTypes.STROLLERS,
            R.string.facility_type_guest_services,
            R.string.icon_strollers,
            null,
            "352840;entityType=guest-service"),
    SERVICE_ANIMALS(
            FacilityType.FacilityTypes.SERVICE_ANIMALS,
            R.string.facility_type_guest_services,
            R.string.icon_service_dog,
            null,
            "17356985;entityType=guest-service"),
	/**
	 * Uses the hotels title, so isGuestService is false, and its ancestor id names a building
	 * entity type instead of guest-service.
	 */
	BUILDINGS(
			FacilityType.FacilityTypes.BUILDINGS,
			R.string.facility_type_hotels,
			R.string.icon_booking_rooms_packages,
			null,
			"16687637;entityType=building");

    /**
     * Category kind returned by getType; several constants share the same value.
     */
    private FacilityType.FacilityTypes type;
    /**
     * String resource id; isGuestService compares it by value, so changing it can change that
     * result.
     */
    private int title;
    /**
     * Null for several constants; read only through getDatabaseType, which substitutes UNKNOWN.
     */
    private Facility.FacilityDataType databaseType;
    /**
     * Null for most content categories and returned unchanged, so callers must handle null.
     */
    private String ancestorId;
    /**
     * Never zero after construction, because it is set only through setFinderIcon.
     */
    private int finderIcon;

    DLRFacilityType(final FacilityType.FacilityTypes type, final int title, final int finderIcon, final Facility.FacilityDataType databaseType, final String ancestorId) {
        this.type = type;
        this.title = title;
        this.databaseType = databaseType;
        this.ancestorId = ancestorId;

        // Routed through setFinderIcon so a zero icon id is replaced before any getter can read
        // it.
        this.setFinderIcon(finderIcon);
    }

    @Override
    public int getTitle() {
        return this.title;
    }

    @Override
    public int getFinderIcon() {
        return this.finderIcon;
    }

    @Override
    public Facility.FacilityDataType getDatabaseType() {
        // Example: CHARACTERS, UNKNOWN and every constant with an ancestor id return
        // FacilityDataType.UNKNOWN, while DINING returns DINING.
        return (this.databaseType != null)? this.databaseType: Facility.FacilityDataType.UNKNOWN;
    }

    @Override
    public String getAncestorId() {
        return ancestorId;
    }

    @Override
    public boolean isGuestService() {
        // True for any constant whose title is the guest services resource, including
        // GUEST_SERVICES itself, plus RESTROOMS and PHOTO_PASS, whose titles differ; BUILDINGS and
        // the content categories return false.
        return (R.string.facility_type_guest_services == getTitle() ||
                this == RESTROOMS ||
                this == PHOTO_PASS);
    }

    @Override
    public FacilityType.FacilityTypes getType() {
        return this.type;
    }

    private void setFinderIcon(final int finderIcon) {
        // Android uses zero for "no resource", so a zero icon id is mapped to the information icon
        // instead of being stored.
        if (finderIcon == 0) {
            this.finderIcon = R.string.icon_information;
        } else {
            this.finderIcon = finderIcon;
        }
    }

}

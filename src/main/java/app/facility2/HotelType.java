/*
 * Lists the resort hotels as FacilityInfo entries, each pairing a name string resource with a
 * facility id string. Unlike the park enums, hotels carry no icon, so callers get only an id and a
 * name, both fixed at construction.
 */
package app.facility2;

import app.injection2.StringRes;

import app.facility.list.FacilityInfo;

public enum HotelType implements FacilityInfo {

    /**
     * Each facility id follows the same form as the park id, but with entityType=resort in place
     * of theme-park.
     */
    DISNEY_HOLLYWOOD_HOTEL(StringRes.disney_hollywood_hotel, "hotelDisneysHollywoodHotel;entityType=resort;destination=hkdl"),
    DISNEYLAND_HOTEL(StringRes.hong_kong_disneyland_hotel, "hotelHongKongDisneylandHotel;entityType=resort;destination=hkdl"),
    DISNEY_EXPLORERS_LODGE(StringRes.disney_explorers_lodge, "hotelDisneyExplorersLodge;entityType=resort;destination=hkdl");


    private final String facilityId;

    private final int nameResourceId;

    /**
     * Takes the name first and the id second, so each constant's argument list must keep that
     * order.
     */
    HotelType(final int nameResourceId, String facilityId) {
        this.nameResourceId = nameResourceId;
        this.facilityId = facilityId;
    }

    @Override
    public String getFacilityId() {
        return facilityId;
    }

    @Override
    public int getNameResourceId() {
        return nameResourceId;
    }
}

/*
 * Sets out what each facility category must supply: an ancestor id, the database data type,
 * Android resource ids for its title and finder icon, a FacilityTypes tag and a guest-service
 * flag. The interface extends Serializable, so it can be a field of the serializable
 * FacilityFinderItem and FacilityFilter. The name() method matches Enum.name(), so an enum that
 * implements this interface already satisfies it without any extra code.
 */
package com.evtetec.wdpro.facilityui.model;

import com.evtetec.wdpro.facility.model.Facility;

import java.io.Serializable;

/**
 * A kind of facility, with its ancestor id, database type, title and finder icon.
 */
public interface FacilityType extends Serializable {

    String getAncestorId();

    Facility.FacilityDataType getDatabaseType();

    int getTitle();

    /**
     * An Android resource id that FacilityFinderItem.getFinderIcon passes to Resources.getString.
     */
    int getFinderIcon();

    FacilityTypes getType();

    boolean isGuestService();

    /**
     * Declared so that callers holding only the interface can read the category name. For enum
     * implementations, Enum.name() provides it.
     */
    String name();

  /**
   * A nested enum in an interface is implicitly public and static. Java serialization writes enum
   * constants by name, so renaming a constant breaks reading values that were stored earlier,
   * while reordering the constants does not.
   */
  enum FacilityTypes {
      ATTRACTIONS,
      CHARACTERS,
      DINING,
      DINING_EVENT,
      ENTERTAINMENT,
      EVENTS_TOURS,
      EVENTS,
      TOURS,
      SHOPPING,
      HOTELS,
      SPAS_RECREATION,
      SPAS,
      RECREATION,
      GUEST_SERVICES,
      PHOTO_PASS,
      RESTROOMS,
      WAIT_TIMES,
      SPECIAL_EVENTS,
      TRANSPORTATION_AND_PARKING,
      LOST_AND_FOUND,
      SMOKING,
      FIRST_AID,
      BABY_CARE,
      RENLATIX,
      GUEST_RELATIONS,
      AED,
      STROLLERS,
      CITY_HALL,
      FLORAL_GIFTS,
      UNKNOWN,
      CAKES,
      MAX_PASS,
      MOBILE_ORDER,
      SERVICE_DESK,
      FLEX_PASSPORT,
      RESERVATION_ACCESS,
      TRAVEL_INSURANCE,
      KENNEL,
      EXTRA_MAGIC_HOUR,
      CELEBRATIONS,
      PICTURE_SPOT,
      ATM,
      HEARING_DISABLED,
      ECV,
      PARKING,
      EPI_PEN,
      WHEELCHAIR,
      PICNIC,
      SPECIAL_DIETARY,
      VISUAL_DISABLED,
      LOCKERS,
      SERVICE_ANIMALS,
      COMPLIMENTARY_WIFI,
      DRINKING_FOUNTAINS,
      LUGGAGE_VALET_STORAGE_LOCKERS,
      MAGIC_ACCESS,
      STROLLER_PARKING,
      TELEPHONES,
      BANKING,
      MAGICAL_COIN_PRESS,
      PACKAGE_EXPRESS,
      GUESTS_DISABILITIES,
      WHEELCHAIR_RENTALS,
      GUEST_WIFI,
      TRANSPORTATION_INFORMATION,
      BY_BUS,
      BY_GUANGDONG_CROSS_BORDER_BUS,
      BY_MTR,
      BY_TAXI,
      CURRENCY_EXCHANGE,
      ONLINE_TICKET_COLLECTION,
      RESORT_HOTEL_SHUTTLES,
      RIDER_SWAP,
      FERRY,
      EXPRESS_RAIL_LINK,
      HOTEL_SERVICE_CENTER,
      HAND_SANITIZER_LOCATION,
      PORTABLE_PHONE_CHARGING_STATION,
      EXPRESS_LUGGAGE,
      MEETINGS,
      PETS,
      GROUP_VISITS,
      SPECIAL_PRODUCTS,
      VISITING_CHILDREN,
      MEAL_PLANS,
      COGNITIVE_DISABILITIES,
      PREGNANT_WOMAN,
      VISITORS_PHOTOSENSITIVE,
      VISITORS_REDUCED_MOBILITY,
      SINGLE_RIDER,
      HOTEL_LUGGAGE,
      SPECIAL_NEEDS,
      BUS_STOP,
      CAR_CARE_SERVICE,
      VACATION_CLUB_INFO,
      MONORAIL_TRANSPORTATION,
      WATER_TRANSPORTATION,
      PACKAGE_PICKUP,
      NIKON_PICTURE_SPOT,
      CHARGE_STATION,
      TRANSLATORS,
      UMBRELLA_RENTAL,
      LAUNDRY_SERVICES,
      BUSINESS_CENTER,
      AIRLINE_CHECKIN,
      FRONT_DESK_SERVICE,
      CHILDCARE,
      MAIL_DROP,
      MAGICAL_EXPRESS,
      NOTARY_PUBLIC,
      CRIBS_PLAYPENS,
      SEARCH,
      BUILDINGS,
      CAR_RENTALS,
      COIN_PRESS_MACHINES,
      EXPRESS_TRANSPORTATION,
      FUEL_ROD_CHARGING,
      IN_ROOM_REFRIGERATOR,
      CONCIERGE,
      MOSQUITO_PREVENTION,
      ONLINE_CHECKIN,
      LAND,
      SIMPLE_STEPS,
      CHECKOUT,
      CLUB_33,
      DISABILITY_ACCESS_SERVICE,
      DELUXE_DINING_PLAN,
      DINING_PLAN,
      QUICK_SERVICE,
      TICKET_CENTER,
      GUEST_EXPERIENCE,
      IN_ROOM_CELEBRATIONS,
      MAGICAL_EXTRAS,
      MAGNETIC_FIELDS,
      MINNIE_VAN,
      QUICK_SERVICE_SPOT,
      DISABILITIES_HOTELS,
      GUESTS_LIGHT_SENSITIVITY,
      GUESTS_MOBILITY_DISABILITY,
      SPECIAL_EFFECTS,
      UNLOCK_ROOM
  }
}

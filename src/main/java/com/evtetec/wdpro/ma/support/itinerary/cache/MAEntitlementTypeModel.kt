package com.evtetec.wdpro.ma.support.itinerary.cache

// Types of itinerary entitlements

enum class MAEntitlementTypeModel {
    /**
     * Declaration order fixes ordinals, so reordering entries changes ordinal() and compareTo.
     */
    NON_STANDARD_INVENTORY,
    NON_STANDARD_NON_INVENTORY,
    STANDARD;
}

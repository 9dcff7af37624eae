/*
 * Lists dining deep link paths as "dining/<segment>" strings, plus the query key for a reservation
 * phone number.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "dining"

/**
 * Dining deep link root and the sub sections of the root.
 */
enum class DiningLink(override val link: String) : DeepLinkTarget {
    /**
     * The bare root, written as a literal that equals ROOT.
     */
    DINING("dining"),
    RESERVE(joinPath(ROOT, "reserve")),
    LINK(joinPath(ROOT, "link")),
    ITINERARY(joinPath(ROOT, "itinerary")),
    MAP_VIEW(joinPath(ROOT, "Map_View")),
    RESTAURANT_LIST(joinPath(ROOT, "Restaurant_List")),
    RESTAURANT_MENU(joinPath(ROOT, "menu")),
    MOBILE_FOOD_ORDERS(joinPath(ROOT, "mobileorders"));

    companion object {
        const val DINING_RESERVE_TELEPHONE_PARAM = "tel"
    }
}

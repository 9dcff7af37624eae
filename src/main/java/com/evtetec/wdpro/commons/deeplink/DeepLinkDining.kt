/*
 * Dining deep links: the bare dining root plus seven children built with child, such as
 * dining/reserve and dining/mobileorders.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkDining : DeepLink {

    DINING {
        override val link: String
            get() = "dining"
    },
    RESERVE {
        override val link: String
            get() = child("dining", "reserve")
    },
    LINK {
        override val link: String
            get() = child("dining", "link")
    },
    ITINERARY {
        override val link: String
            get() = child("dining", "itinerary")
    },
    /**
     * The mixed-case segment is kept exactly, giving dining/Map_View. Hash-map lookups in the
     * navigation provider compare case-sensitively.
     */
    MAP_VIEW {
        override val link: String
            get() = child("dining", "Map_View")
    },
    /**
     * This resolves to dining/Restaurant_List, again with mixed case.
     */
    RESTAURANT_LIST {
        override val link: String
            get() = child("dining", "Restaurant_List")
    },
    RESTAURANT_MENU {
        override val link: String
            get() = child("dining", "menu")
    },
    MOBILE_FOOD_ORDERS {
        override val link: String
            get() = child("dining", "mobileorders")
    };

    companion object
}

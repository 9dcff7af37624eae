package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkBrivaNia : DeepLink {
    BRIVANIA {
        override val link: String = "brivania"
    },
    SHOWTIMES {
        override val link: String = child("brivania", "showtimes")
    },
    ANNUAL_PASSHOLDERS {
        override val link: String = child("brivania", "annualpassholders")
    },
    /**
     * A top-level link, unlike the entries built under the "brivania" parent.
     */
    PASSES_BLOCKOUT {
        override val link: String = "passesblockout"
    },
    MAGIC_HOURS {
        override val link: String = child("brivania", "magichours")
    };

    /**
     * Empty, so extensions can target DeepLinkBrivaNia.Companion.
     */
    companion object
}

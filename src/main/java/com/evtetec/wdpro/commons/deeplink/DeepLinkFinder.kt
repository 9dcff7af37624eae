/*
 * Finder deep links. FINDER, HOME and SEARCH are bare top-level paths, and the rest sit under the
 * finder root.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkFinder : DeepLink {

    FINDER {
        override val link: String
            get() = "finder"
    },
    /**
     * HOME and SEARCH are not prefixed with finder, so they resolve to home and search.
     */
    HOME {
        override val link: String
            get() = "home"
    },
    SEARCH {
        override val link: String
            get() = "search"
    },
    MY_PLANS {
        override val link: String
            get() = child("finder", "myplans")
    },
    ADD_PLAN {
        override val link: String
            get() = child("finder", "addplan")
    },
    DIRECTIONS {
        override val link: String
            get() = child("finder", "directions")
    },
    HELP {
        override val link: String
            get() = child("finder", "help")
    },
    PRIVACY {
        override val link: String
            get() = child("finder", "privacy")
    },
    DETAIL {
        override val link: String
            get() = child("finder", "detail")
    },
    NBE {
        override val link: String
            get() = child("finder", "nbe")
    },
    /**
     * The child argument itself contains a slash. The result is the three-segment path
     * finder/destination/star-wars-galaxys-edge.
     */
    STAR_WARS_GALAXYS_EDGE {
        override val link: String
            get() = child("finder", "destination/star-wars-galaxys-edge")
    },
    /**
     * Resolves to finder/linktoaccount.
     */
    LINK_TO_ACCOUNT {
        override val link: String
            get() = child("finder", "linktoaccount")
    };

    companion object
}

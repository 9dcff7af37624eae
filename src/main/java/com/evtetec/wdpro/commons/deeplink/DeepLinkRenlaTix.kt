/*
 * RenlaTix deep links: the bare renlatix root plus three children built with child, such as
 * renlatix/stdfp.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkRenlaTix : DeepLink {
    RENLATIX {
        override val link: String
            get() = "renlatix"
    },
    STDFP {
        override val link: String
            get() = child("renlatix", "stdfp")
    },
    NSTDFP {
        override val link: String
            get() = child("renlatix", "nstdfp")
    },
    AVAILABILITY_LIST {
        // The entry name and the segment differ: this resolves to "renlatix/facilities_list".
        override val link: String
            get() = child("renlatix", "facilities_list")
    };

    /**
     * An empty companion object lets extensions be attached to the enum type.
     */
    companion object
}

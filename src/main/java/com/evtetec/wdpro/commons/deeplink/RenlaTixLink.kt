package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "renlatix"

/**
 * RenlaTix link root and the sub sections of the root.
 */
enum class RenlaTixLink(override val link: String) : DeepLinkTarget {
    /**
     * This is the root itself. Sub paths follow as "renlatix/<segment>".
     */
    RENLATIX("renlatix"),
    STDFP(joinPath(ROOT, "stdfp")),
    NSTDFP(joinPath(ROOT, "nstdfp")),
    /**
     * The path segment is "facilities_list", not a lowercased form of the constant name.
     */
    AVAILABILITY_LIST(joinPath(ROOT, "facilities_list"));

    companion object {
        // predefined parameters
        const val FACILITY_ID = "facilityId"
        const val DETAIL = "detail"
        const val ENTITLEMENT_ID = "entitlementId"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
    }
}

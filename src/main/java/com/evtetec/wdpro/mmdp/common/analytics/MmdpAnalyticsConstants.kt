/*
 * Holds the shared analytics key and value strings used by the digital pass analytics classes; the
 * link category values are what DigitalPassLinkCategory renders through toString.
 */
package com.evtetec.wdpro.mmdp.common.analytics

object MmdpAnalyticsConstants {

    const val KEY_ASSET_ID: String = "assetid"
    const val KEY_LINK_CATEGORY: String = "link.category"
    const val VALUE_ENROLL_LINK_CATEGORY: String = "DigitalPass"
    const val VALUE_MANAGE_LINK_CATEGORY: String = "DigitalPassMod"
    const val KEY_PRODUCTS: String = "&&products"

    const val KEY_MOD_TYPE: String = "mod.type"
    const val KEY_PARTY_SIZE: String = "party.size"

    const val ACTION_BACK: String = "Back"
    const val ACTION_CLOSE: String = "Close"

    const val KEY_AFFILIATION: String = "affiliations"
}

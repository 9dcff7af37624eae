/*
 * Annual-pass deep links, whose single entry resolves to annualpasses/apblockouthybrid.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkAnnualPasses : DeepLink {
    AP_BLOCKOUT_HYBRID {
        override val link: String
            get() = child("annualpasses", "apblockouthybrid")
    };

    companion object
}

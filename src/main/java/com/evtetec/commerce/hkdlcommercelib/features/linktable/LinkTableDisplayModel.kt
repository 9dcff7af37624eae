/*
 * Bundles the link-table section settings; every field defaults to false or an empty string.
 */
package com.evtetec.commerce.hkdlcommercelib.features.linktable

data class LinkTableDisplayModel(
    val isShowLinkTableSection: Boolean = false,
    val poiLocationConfigUrl: String = "",
    val scannerRegex: String = "",
    val manualInputRegex: String = ""
)

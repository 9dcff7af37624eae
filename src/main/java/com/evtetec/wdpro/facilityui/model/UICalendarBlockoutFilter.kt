package com.evtetec.wdpro.facilityui.model

import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader

/**
 * Passes the constructor values unchanged through BrivaNiaHeader.Filter. Link and title may be
 * null; display name and blockout type may not.
 */
data class UICalendarBlockoutFilter(
    private val filterBlockoutType: String,
    private val filterDisplayName: String,
    private val filterWebViewLink: String?,
    private val filterWebViewTitle: String?,
) : BrivaNiaHeader.Filter {

    override val displayName: String
        get() = filterDisplayName

    override val webViewLink: String?
        get() = filterWebViewLink

    override val webViewTitle: String?
        get() = filterWebViewTitle

    override val blockoutType: String
        get() = filterBlockoutType
}

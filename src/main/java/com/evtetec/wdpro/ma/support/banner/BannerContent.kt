/*
 * Title and message text for a banner, either of which may be null.
 */
package com.evtetec.wdpro.ma.support.banner

data class BannerContent(
    val title: String?,
    val message: String?
)

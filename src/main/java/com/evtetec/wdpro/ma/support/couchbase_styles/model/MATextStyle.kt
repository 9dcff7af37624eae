/*
 * Resolved style: an Android font resource ID, an integer size and an unparsed color string.
 */
package com.evtetec.wdpro.ma.support.couchbase_styles.model

data class MATextStyle(
    val font: Int,
    val size: Int,
    val color: MATextHexColor,
)

/*
 * Shape of the styles document; textStyling maps style IDs to raw styles and may be missing
 * entirely.
 */
package com.evtetec.wdpro.ma.support.couchbase_styles.model.raw

data class MARawStylesContent(
    val textStyling: Map<String, MARawTextStyle>?
)

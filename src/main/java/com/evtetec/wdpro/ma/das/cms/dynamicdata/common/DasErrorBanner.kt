/*
 * Pairs a title with a message for an error banner.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.common

data class DasErrorBanner(
    val title: String,
    val message: String
)

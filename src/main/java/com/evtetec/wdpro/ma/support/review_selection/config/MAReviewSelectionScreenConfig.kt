/*
 * Holds screen-level options, with admission type icons off by default.
 */
package com.evtetec.wdpro.ma.support.review_selection.config

data class MAReviewSelectionScreenConfig(

    val usesAdmissionTypeIcons: Boolean = false
)

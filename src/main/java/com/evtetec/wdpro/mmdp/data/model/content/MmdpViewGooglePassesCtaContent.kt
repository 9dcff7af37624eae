/*
 * Display text and link URI string for the view-Google-passes call to action.
 */
package com.evtetec.wdpro.mmdp.data.model.content

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

data class MmdpViewGooglePassesCtaContent (
    val text: TextWithAccessibility,
    val linkUri: String
)

/*
 * Groups string resource ids for one section's texts; each id defaults to 0 when omitted.
 */
package com.evtetec.wdpro.profile_ui

import androidx.annotation.StringRes

data class MEPConfig(
    @StringRes val mepHeaderText: Int = 0,
    @StringRes val mepCtaText: Int = 0,
    @StringRes val mepLoaderText: Int = 0,
    @StringRes val mepEmptySectionText: Int = 0,
    @StringRes val mepErrorMessage: Int = 0,
    @StringRes val accessibilityHeaderText: Int = 0
)

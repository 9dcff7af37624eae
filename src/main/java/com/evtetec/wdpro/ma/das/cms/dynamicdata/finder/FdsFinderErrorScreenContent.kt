/*
 * Holds the two lines of text shown when the finder has no results, with fixed English defaults
 * used when the CMS leaves either message out.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.finder

data class FdsFinderErrorScreenContent(
    val primaryMessage: String,
    val secondaryMessage: String
) {

    companion object {
        const val DEFAULT_PRIMARY_ERROR_MESSAGE = "No Results Currently Available"
        const val DEFAULT_SECONDARY_ERROR_MESSAGE = "Please try again later"

        /**
         * A getter, so each read builds a new instance from both default constants.
         */
        val defaultErrorMessage: FdsFinderErrorScreenContent
            get() =
                FdsFinderErrorScreenContent(
                    primaryMessage = DEFAULT_PRIMARY_ERROR_MESSAGE,
                    secondaryMessage = DEFAULT_SECONDARY_ERROR_MESSAGE
                )
    }
}

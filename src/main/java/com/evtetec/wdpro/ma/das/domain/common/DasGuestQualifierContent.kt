/*
 * Holds the qualifier texts appended to guest names, and the logged-in one defaults to "(Me)".
 */
package com.evtetec.wdpro.ma.das.domain.common

data class DasGuestQualifierContent(
    val primaryUserQualifier: String,
    val loggedInUserQualifier: String = DEFAULT_LOGGED_IN_USER_QUALIFIER,
) {
    companion object {
        const val DEFAULT_LOGGED_IN_USER_QUALIFIER = "(Me)"
    }
}

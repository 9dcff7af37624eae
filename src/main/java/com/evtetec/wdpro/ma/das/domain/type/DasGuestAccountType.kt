package com.evtetec.wdpro.ma.das.domain.type

/***
 * Class containing each type of guest account type.
 */

enum class DasGuestAccountType {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal values.
     */
    ACCOUNT_HOLDER,
    MANAGED,
    CAST,
}

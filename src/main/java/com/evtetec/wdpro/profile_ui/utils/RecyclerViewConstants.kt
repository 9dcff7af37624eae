/*
 * Defines sixteen distinct Int constants, 0 through 15 with no gaps or repeats, named as view
 * types. VIEW_NO_TYPE takes 0, so a new constant needs a value above 15 to stay unique.
 */
package com.evtetec.wdpro.profile_ui.utils

object RecyclerViewConstants {

    /**
     * Zero is reserved for the case where no specific type is named.
     */
    const val VIEW_NO_TYPE = 0

    const val VIEW_PROFILE_MEMBERSHIPS_AND_PASSES_GENERAL_TYPE = 1
    const val VIEW_PROFILE_AVATAR_AND_NAME_TYPE = 2
    const val VIEW_PROFILE_LANDING_TEXT_TYPE = 3
    const val VIEW_AFFILIATION_TYPE = 4
    const val VIEW_MEMBERSHIPS_AND_PASSES_TYPE = 5
    const val VIEW_MEMBERSHIPS_AND_PASSES_LOADER_TYPE = 6
    const val VIEW_PAYMENT_METHOD_EMPTY_TYPE = 7
    const val VIEW_PAYMENT_METHOD_PIN_TYPE = 8
    const val LOADING_VIEW_TYPE = 9
    const val CREDIT_CARD = 10
    const val VIEW_MEMBERSHIPS_AND_PASSES_LINK_MEP_TYPE = 11
    const val VIEW_AVATAR_SELECTOR_TYPE = 12
    const val VIEW_ENABLE_NOTIFICATIONS_TYPE = 13
    const val VIEW_UI_SUBSCRIPTION_LIST_TYPE = 14
    const val VIEW_MEMBERSHIPS_AND_PASSES_LINK_AP_OR_MEP_TYPE = 15

}

/*
 * String tags, each value equal to its constant name except the two avatar tags below.
 */
package com.evtetec.wdpro.profile_ui

object ProfileBannerConstant {
    const val DELETE_CARD_SUCCESS = "DELETE_CARD_SUCCESS"
    const val ADD_SUCCESS_CARD = "ADD_SUCCESS_CARD"
    const val ACCOUNT_SUCCESSFULLY_UPDATED = "ACCOUNT_SUCCESSFULLY_UPDATED"
    const val ERROR_FETCH_PAYMENT_METHODS = "ERROR_FETCH_PAYMENT_METHODS"
    const val ERROR_MEMBERSHIPS_AND_PASSES_INFO = "ERROR_MEMBERSHIPS_AND_PASSES_INFO"
    const val ERROR_ADD_EDIT_CARD = "ERROR_ADD_EDIT_CARD"
    /**
     * Value drops the _TAG suffix that the name carries, as does FETCHING_AVATARS_FAILED_TAG, so
     * matching must use the constant, not its name.
     */
    const val UPDATING_AVATAR_FAILED_TAG = "UPDATING_AVATAR_FAILED"
    const val FETCHING_AVATARS_FAILED_TAG = "FETCHING_AVATARS_FAILED"
    const val ERROR_DELETE_CARD = "ERROR_DELETE_CARD"
    const val MAGIC_BAND_LINKED = "MAGIC_BAND_LINKED"
    const val SCAN_ERROR_TAG = "SCAN_ERROR_TAG"
    const val ERROR_NOTIFICATION_TAG = "ERROR_NOTIFICATION_TAG"
    const val ERROR_WEBVIEW_DISABLED_TAG = "ERROR_WEBVIEW_DISABLED_TAG"
}

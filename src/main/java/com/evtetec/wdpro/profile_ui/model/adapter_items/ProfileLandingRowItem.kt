/*
 * A text row on the profile landing list whose actionType is one of the companion codes;
 * data-class equality compares the title resource, action and icon flag.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.utils.RecyclerViewConstants

data class ProfileLandingRowItem(
        val titleResourceId: Int,
        val actionType: Int,
        val isShowIcon: Boolean
) : AdapterItem {

    override fun getViewType() = RecyclerViewConstants.VIEW_PROFILE_LANDING_TEXT_TYPE

    fun getIcon(): Int {
        // Only the QR code action gets the scan icon; every other code, including values outside
        // the companion set, gets the schedule-item icon.
        return if (actionType == ProfileLandingRowItem.SHOW_QR_CODE_ACTION) {
            R.string.icon_scan_qr_code
        } else {
            R.string.icon_guest_entered_schedule_item
        }
    }

    companion object {
        const val ACCOUNT_SETTINGS_ACTION = 0
        const val MAGICBANDS_AND_CARDS_ACTION = 1
        const val PAYMENT_METHOD_ACTION = 2
        const val MEMBERSHIPS_AND_PASSES_ACTION = 3
        const val PUSH_NOTIFICATION_PREFERENCES_ACTION = 4
        const val SHOW_QR_CODE_ACTION = 5
    }
}

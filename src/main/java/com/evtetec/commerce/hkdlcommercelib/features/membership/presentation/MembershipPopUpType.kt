/*
 * Membership pop-up kinds that plug into the generic pop-up through PopUpType. ChangeToVoucher is
 * a parcelable singleton case.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.PopUpType
import kotlinx.parcelize.Parcelize

sealed class MembershipPopUpType: PopUpType {
    @Parcelize
    object ChangeToVoucher: MembershipPopUpType()
}

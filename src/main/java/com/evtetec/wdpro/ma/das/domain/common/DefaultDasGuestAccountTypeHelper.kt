/*
 * Picks a guest account type, with active status taking precedence over the serial number.
 */
package com.evtetec.wdpro.ma.das.domain.common

import com.evtetec.wdpro.ma.das.domain.type.DasGuestAccountType
import javax.inject.Inject

class DefaultDasGuestAccountTypeHelper @Inject constructor(
) : DasGuestAccountTypeHelper, DasGuestMepSerialNumberValidator {

    override fun getAccountType(active: Boolean?, mepSerialNumber: String?): DasGuestAccountType =
        when {
            active == true -> DasGuestAccountType.ACCOUNT_HOLDER
            // Reached only when active isn't true: "0123" gives CAST, while null, "0" or "abc"
            // give MANAGED.
            isValid(mepSerialNumber) -> DasGuestAccountType.CAST
            else -> DasGuestAccountType.MANAGED
        }
}

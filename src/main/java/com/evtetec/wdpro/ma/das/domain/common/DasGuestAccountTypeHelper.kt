/*
 * Maps a guest's active flag and serial number to an account type.
 */
package com.evtetec.wdpro.ma.das.domain.common

import com.evtetec.wdpro.ma.das.domain.type.DasGuestAccountType

interface DasGuestAccountTypeHelper {

    fun getAccountType(active: Boolean?, mepSerialNumber: String?): DasGuestAccountType

}

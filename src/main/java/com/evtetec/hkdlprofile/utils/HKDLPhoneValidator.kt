/*
 * Accepts input only when it parses as a valid mobile number for the region that areaCode maps to.
 */
package com.evtetec.hkdlprofile.utils

import com.evtetec.wdpro.support.input.validation.BaseValidator
import com.google.i18n.phonenumbers.PhoneNumberUtil

internal class HKDLPhoneValidator : BaseValidator() {

    var areaCode: String = "852"

    override fun validate(input: String?): Boolean {
        PhoneNumberUtil.getInstance().run {
            return try {
                // The country code is turned into a region code before parsing; a non-numeric
                // areaCode or unparsable input throws and yields false.
                val phoneNumber = parse(input, getRegionCodeForCountryCode(areaCode.toInt()))
                isValidNumber(phoneNumber) &&
                        PhoneNumberUtil.PhoneNumberType.MOBILE == getNumberType(phoneNumber)
            } catch (t: Throwable) {
                t.printStackTrace()
                return false
            }
        }
    }
}

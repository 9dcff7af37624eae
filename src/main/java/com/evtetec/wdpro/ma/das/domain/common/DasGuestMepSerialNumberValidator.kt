package com.evtetec.wdpro.ma.das.domain.common

interface DasGuestMepSerialNumberValidator {

    /**
     * Checks to see if a String is a valid serial number
     *
     * @param mepSerialNumber a String containing a number that represents a serial number
     * @return true if the given String is a number and is not "0"
     */
    fun isValid(mepSerialNumber: String?): Boolean {
        return try {
            // "000" parses to 0 and fails, and a value beyond Int range throws and is invalid.
            mepSerialNumber !== null && mepSerialNumber.toInt() != 0
        } catch (e: NumberFormatException) {
            false
        }
    }
}

/*
 * Filters entitlement lists and decides whether a stamp scheme is valid, using DateTimeUtils for
 * the start-time test.
 */
package com.evtetec.hkdl.estamp.services.utils

import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement
import com.evtetec.hkdl.estamp.services.model.estamp.Scheme

class ValidationUtils {
    /**
     * Returns a new list of the entitlements whose nameStatic is non-null and non-empty, in input
     * order; the input list is left unchanged, and an empty input gives an empty list.
     */
    fun getFilteredEntitlement(list: ArrayList<Entitlement>): ArrayList<Entitlement> {
        val filteredList = ArrayList<Entitlement>()
        val it = list.iterator()
        while (it.hasNext()) {
            val entitlement: Entitlement = it.next()
            if (entitlement.nameStatic != null && !entitlement.nameStatic.isEmpty()) {
                filteredList.add(entitlement)
            }
        }
        return filteredList
    }

    /**
     * A scheme with no tiles fails before its start date is checked.
     */
    fun isSchemeValid(scheme: Scheme): Boolean {
        if (scheme.computed.tileArrayList.isEmpty()) {
            return false
        }
        val utils = DateTimeUtils()
        val schemeStartDateTime = scheme.schemeStartDateTime
        val isSchemeStartDateTimeGreaterThanNow = utils.isDateTimeGreaterThanNow(schemeStartDateTime)
        if (isSchemeStartDateTimeGreaterThanNow) {
            // a scheme whose start date and time is still in the future is not valid
            return false
        }
        return true
    }
}

/*
 * Names three content kinds; NO_CONTENT has no matching DasContent subclass.
 */
package com.evtetec.wdpro.ma.das.api.model.asset

enum class DasContentType {
    NO_CONTENT,
    FACILITY_DETAILS,
    FACILITY_LIST
}

/*
 * Enumerates six domain constants, from core to fulfillment, with no behaviour.
 */
package com.evtetec.hkdlcore.domain.entity

enum class MaintenanceDomain {
    CORE,
    PROFILE,
    COMMERCE,
    RESERVATION,
    AR,
    FULFILLMENT,
}

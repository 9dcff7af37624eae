/*
 * Translates an itinerary ConflictType into the PassErrorType with the same name, with one branch
 * per constant.
 */
package app.ui.utils

import app.itinerary.ConflictType
import model.EntitlementError.PassErrorType

fun ConflictType.toReason() : PassErrorType {
    // The when is an expression with no else, so a new ConflictType constant stops compilation
    // until it is mapped here.
    return when(this) {
        ConflictType.NO_PARK_PASS -> PassErrorType.NO_PARK_PASS
        ConflictType.NO_TICKET -> PassErrorType.NO_TICKET
        ConflictType.LOAD_ERROR -> PassErrorType.LOAD_ERROR
        ConflictType.INVALID_PARK_ADMISSION -> PassErrorType.INVALID_PARK_ADMISSION
        ConflictType.INVALID_PARK_PASS_TIME -> PassErrorType.INVALID_PARK_PASS_TIME
        ConflictType.INVALID_PARK_TICKET -> PassErrorType.INVALID_PARK_TICKET
        ConflictType.NO_VALID_ENTITLEMENT -> PassErrorType.NO_VALID_ENTITLEMENT
        ConflictType.STACKED_ENTITLEMENT -> PassErrorType.STACKED_ENTITLEMENT
        ConflictType.NON_MODIFIABLE_ENTITLEMENT -> PassErrorType.NON_MODIFIABLE_ENTITLEMENT
    }
}

/*
 * Kinds of itinerary conflict, each paired with a string value.
 */
package app.itinerary

import java.io.Serializable

enum class ConflictType(val value: String) : Serializable {
  NO_PARK_PASS("NO_PARK_PASS"),
  NO_TICKET("NO_TICKET"),
  LOAD_ERROR("LOAD_ERROR"),
  INVALID_PARK_ADMISSION("INVALID_PARK_ADMISSION"),
  INVALID_PARK_PASS_TIME("INVALID_PARK_PASS_TIME"),
  INVALID_PARK_TICKET("INVALID_PARK_TICKET"),
  NO_VALID_ENTITLEMENT("NO_VALID_ENTITLEMENT"),
  /**
   * Unlike every other constant here, this value is not the constant's own name.
   */
  STACKED_ENTITLEMENT("STACK_ENTITLEMENT"),
  NON_MODIFIABLE_ENTITLEMENT("NON_MODIFIABLE_ENTITLEMENT")
}

/*
 * Names which entitlement a guest lacks; each value string equals its constant name.
 */
package app.itinerary

enum class MissingEntitlement(val value: String) {
    DAS_VOUCHER("DAS_VOUCHER"),
    PARK_HOPPING_ADMISSION("PARK_HOPPING_ADMISSION"),
    PARK_PASS("PARK_PASS"),
    PARK_PASS_TIME("PARK_PASS_TIME"),
    TICKET("TICKET"),
    TICKET_PARK("TICKET_PARK")
}

/*
 * Names three kinds of admission as plain constants with no data.
 */
package app.itinerary

enum class AdmissionType {
    TICKET,
    PACKAGE_ADMISSION,
    CAST_ADMISSION
}

/*
 * Contract exposing a facility's name and id as strings.
 */
package app.deeplink

interface FacilityIdentity {
    fun getFacilityName(): String

    fun getFacilityId(): String
}

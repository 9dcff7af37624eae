/*
 * Holds a nullable facility id, and no constructor here sets it.
 */
package app.plan

class FacilityPreference {

    val facilityId: String? = null
}

/*
 * Holds a nullable list of facility preferences, and no constructor here sets it.
 */
package app.plan

class FacilityPreferenceGroup {

    val preferences: List<FacilityPreference>? = null
}

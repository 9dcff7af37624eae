/*
 * Holds a nullable list of preference options, and no constructor here sets it.
 */
package app.plan

class PreferenceGroup {

    val preferences: List<PreferenceOption>? = null
}

/*
 * A named preference group with its id and option array; equality and hashing read the options
 * element by element.
 */
package app.itinerary

import app.plan.PreferenceOption

data class Preference(
    private var preferenceId: String? = null,
    var displayName: String? = null,
    private var preferences: Array<PreferenceOption>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Preference

        // Every field, private ones included, must match for equality.
        if (preferenceId != other.preferenceId) return false
        if (displayName != other.displayName) return false
        // Order counts, so the same options in a different order make two preferences unequal.
        if (!preferences.contentEquals(other.preferences)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null preferenceId, displayName or preferences
        // array adds 0.
        var result = preferenceId?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + preferences.contentHashCode()
        return result
    }


}

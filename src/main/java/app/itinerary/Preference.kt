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

        if (preferenceId != other.preferenceId) return false
        if (displayName != other.displayName) return false
        if (preferences != other.preferences) return false

        return true
    }

    override fun hashCode(): Int {
        // preferenceId and displayName must be non-null before hashing, while a null preferences
        // array adds 0.
        var result = preferenceId!!.hashCode()
        result = 31 * result + displayName!!.hashCode()
        result = 31 * result + preferences.contentHashCode()
        return result
    }


}

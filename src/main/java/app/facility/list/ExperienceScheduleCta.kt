/*
 * Immutable value describing one schedule call to action: its schedule type, the deep link it
 * opens, and the analytics action and data to report. Equality and hashing cover all four fields.
 */
package app.facility.list

/**
 * findByScheduleType matches on type, and toScheduleCtas sets analyticsAction to an empty string
 * and analyticsData to an empty map when a schedule has no analytics.
 */
class ExperienceScheduleCta(
        private val type: String,
        private val deepLink: String,
        private val analyticsAction: String,
        private val analyticsData: Map<String, String>
) {
    fun getAnalyticsAction(): String {
        return analyticsAction
    }

    fun getAnalyticsData(): Map<String, String> {
        return analyticsData
    }

    fun getDeepLink(): String {
        return deepLink
    }

    fun getType(): String {
        return type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExperienceScheduleCta) return false

        if (type != other.type) return false
        if (deepLink != other.deepLink) return false
        if (analyticsAction != other.analyticsAction) return false
        if (analyticsData != other.analyticsData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + deepLink.hashCode()
        result = 31 * result + analyticsAction.hashCode()
        result = 31 * result + analyticsData.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExperienceScheduleCta(type=$type, deepLink=$deepLink, analyticsAction=$analyticsAction, analyticsData=$analyticsData)"
    }


}

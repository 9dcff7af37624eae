/*
 * Holds a nullable click type and a nullable string value, both starting null. Equality, hashing
 * and the text form are all built from these two fields.
 */
package app.recommender.analytics

class RecommenderCardClickInfo {
    private var clickType: RecommenderClickType? = null
    private var value: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommenderCardClickInfo) return false

        val info = other
        if (clickType != info.clickType) return false
        if (value != info.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clickType?.hashCode() ?: 0
        // With both fields null, the hash is 0. A set value adds its hash, and the click type's
        // part is multiplied by 31.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecommenderAnalyticsCardClickTypeInfo(clickType=$clickType, value=$value)"
    }
}

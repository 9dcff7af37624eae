/*
 * Groups an optional header, pin-fitting and list-toggle flags and an analytics map, with value
 * equality and hashing over all four.
 */
package finder.map

class MapConfiguration(
        val header: HeaderModel? = null,
        val fitPins: Boolean? = null,
        val listToggle: Boolean? = null,
        val globalAnalyticsMap: Map<String, String?>? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapConfiguration) return false

        if (header != other.header) return false
        // The flags are nullable Booleans, so null and false compare unequal and also hash
        // differently: 0 for null against 1237 for false.
        if (fitPins != other.fitPins) return false
        if (listToggle != other.listToggle) return false
        // Map equality compares entries, so two maps with the same keys and values match whatever
        // their implementation or iteration order.
        if (globalAnalyticsMap != other.globalAnalyticsMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = header?.hashCode() ?: 0
        result = 31 * result + (fitPins?.hashCode() ?: 0)
        result = 31 * result + (listToggle?.hashCode() ?: 0)
        result = 31 * result + (globalAnalyticsMap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MapConfiguration(header=$header, fitPins=$fitPins, listToggle=$listToggle, globalAnalyticsMap=$globalAnalyticsMap)"
    }
}

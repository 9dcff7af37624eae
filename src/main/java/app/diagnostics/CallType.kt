/*
 * Each call category carries the key its count uses in toAnalyticsMap.
 */
package app.diagnostics

enum class CallType(val analyticsName: String) {
    IMAGE("imageCalls"),
    MAP_TILE("mapTileCalls"),
    VIDEO("videoCalls"),
    SERVICE("serviceCalls")
}

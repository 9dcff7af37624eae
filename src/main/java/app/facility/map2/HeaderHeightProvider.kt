/*
 * Exposes two header heights, background and content, for callers to read.
 */
package app.facility.map2

interface HeaderHeightProvider {
    val backgroundHeight: Int
    val contentHeight: Int
}

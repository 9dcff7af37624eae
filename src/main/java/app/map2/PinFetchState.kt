/*
 * Whether a map pin's data is still loading or has arrived.
 */
package app.map2

enum class PinFetchState {
    FETCHED,
    FETCHING
}

/*
 * Navigation requests: go back, or open the given deeplink string.
 */
package app.itinerary2

sealed interface NavigationEvent {
    object Back : NavigationEvent
    data class NavigateToDeeplink(val deeplink: String) : NavigationEvent
}

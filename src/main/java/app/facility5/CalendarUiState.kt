/*
 * Sealed set of calendar screen states; EmptyState is the single object case.
 */
package app.facility5

sealed class CalendarUiState {
    object EmptyState : CalendarUiState()
}

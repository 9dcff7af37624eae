/*
 * Holds a status bar background colour string and a visibility value.
 */
package app.analytics

data class StatusBarAnimationData(
    val backgroundColor: String,
    val statusBarVisibility: Int,
)

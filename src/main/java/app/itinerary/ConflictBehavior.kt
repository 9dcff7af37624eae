/*
 * Two conflict severities, each with a string value equal to its name.
 */
package app.itinerary

enum class ConflictBehavior(val value: String) {
  SOFT("SOFT"),
  HARD("HARD")
}

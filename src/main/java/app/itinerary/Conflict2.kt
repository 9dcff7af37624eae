/*
 * Holds one itinerary conflict (its type, an optional behavior and the affected guest IDs), with
 * value equality that compares the guest ID array by content and in order rather than by
 * reference.
 */
package app.itinerary

class Conflict2(
  val conflictBehavior: ConflictBehavior?,
  val conflictType: ConflictType,
  val guestIds: Array<String?>
) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other is Conflict2) {
      val that = other as Conflict2
      // Example: guest arrays [a, null] and [a, null] match, while [a, b] and [b, a] do not.
      if (
        this.conflictType == that.conflictType && this.guestIds.contentEquals(that.guestIds)
      ) {
        return this.conflictBehavior == that.conflictBehavior
      }
    }
    return false
  }

  public override fun hashCode(): Int {
    // guestIds is hashed by content to agree with equals
    return com.google.common.base.Objects.hashCode(conflictType, guestIds.contentHashCode(), conflictBehavior)
  }

  public override fun toString(): String {
    return "{conflictType: ${conflictType.name}, guestIds: ${guestIds.contentToString()}, conflictBehavior: ${conflictBehavior?.name}}"
  }
}

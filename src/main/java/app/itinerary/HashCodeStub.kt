package app.itinerary

/**
 * Instances cannot be used as keys in hash-based maps or sets.
 */
class HashCodeStub {
  /**
   * Hashing is not supported for this type; always throws.
   */
  public override fun hashCode(): Int {
    throw NullPointerException()
  }
}

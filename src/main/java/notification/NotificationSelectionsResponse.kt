package notification

class NotificationSelectionsResponse {
  
  private val notificationGuestSelection: NotificationGuestSelection? = null
  
  var errors: List<Any>? = null
    private set

  /**
   * Compares the private guest selection as well as errors, and two null fields count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationSelectionsResponse) return false
    
    if (notificationGuestSelection != other.notificationGuestSelection) return false
    return errors == other.errors
  }
  
  // Always fails.
  override fun hashCode(): Int = throw NullPointerException()

  /**
   * The output is labelled NotificationSelectionsResponseBody.
   */
  override fun toString(): String {
    return ("NotificationSelectionsResponseBody(notificationGuestSelection="
        + notificationGuestSelection
        + ", errors="
        + errors
        + ")")
  }
  
}

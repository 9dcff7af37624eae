/*
 * Holds the guest selection result and the error list returned for a selections request, both null
 * unless set inside the class.
 */
package notification

class NotificationSelectionsResponse {
  
  private val notificationGuestSelection: NotificationGuestSelection? = null
  
  var errors: List<Any>? = null
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationSelectionsResponse) return false
    
    if (notificationGuestSelection != other.notificationGuestSelection) return false
    return errors == other.errors
  }
  
  // Consistent with equals.
  override fun hashCode(): Int = 31 * (notificationGuestSelection?.hashCode() ?: 0) + (errors?.hashCode() ?: 0)

  override fun toString(): String {
    return ("NotificationSelectionsResponseBody(notificationGuestSelection="
        + notificationGuestSelection
        + ", errors="
        + errors
        + ")")
  }
  
}

/*
 * Pairs a notification id with its chosen on or off value as an immutable value that is compared
 * on both fields.
 */
package notification

class NotificationSelection(private val notificationId: String, private val notificationBooleanValue: Boolean) {
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationSelection) return false
    
    if (notificationId != other.notificationId) return false
    return notificationBooleanValue == other.notificationBooleanValue
  }
  
  override fun hashCode(): Int {
    // Example: an id with hash h gives 31 * h + 1 for true and 31 * h for false, so the two
    // choices for one id hash apart.
    var result = notificationId.hashCode()
    result = 31 * result + (if (notificationBooleanValue) 1 else 0)
    return result
  }
  
  override fun toString(): String {
    return ("NotificationSelectionsDTO(notificationId="
        + notificationId
        + ", notificationBooleanValue="
        + notificationBooleanValue
        + ")")
  }
}

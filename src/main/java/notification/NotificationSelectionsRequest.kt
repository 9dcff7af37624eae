/*
 * Wraps the list of selections sent as one request. Equality and hashing defer to the list, so two
 * requests match when they hold equal selections in the same order.
 */
package notification

class NotificationSelectionsRequest(private val notificationSelections: List<NotificationSelection>) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationSelectionsRequest) return false
    
    return notificationSelections == other.notificationSelections
  }
  
  override fun hashCode(): Int {
    return notificationSelections.hashCode()
  }
  
  override fun toString(): String {
    return "NotificationSelectionsRequestBody(notificationSelections=$notificationSelections)"
  }
}

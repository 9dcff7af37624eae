/*
 * Wraps a response's notification info and its error list, both null unless set inside the class.
 * equals compares both fields, while hashCode uses only errors, which still gives equal objects
 * equal hashes.
 */
package notification

class NotificationPreferenceResponse {

  val notificationInfo: NotificationInfo? = null
  
  var errors: List<Any>? = null
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationPreferenceResponse) return false
    
    if (notificationInfo != other.notificationInfo) return false
    return errors == other.errors
  }
  
  override fun hashCode(): Int {
    return errors?.hashCode() ?: 0
  }
  
  override fun toString(): String {
    return ("NotificationPreferenceResponseBody(notificationInfo="
        + notificationInfo
        + ", errors="
        + errors
        + ")")
  }
}

/*
 * Holds one notification preference as an immutable value: its id, names, texts and two selection
 * flags. Two of the fields are private but still take part in equality, hashing and the string
 * form. equals compares all seven fields, and hashCode folds the same seven with the 31
 * multiplier, so equal instances hash alike.
 */
package notification

class NotificationPreference(
  val id: String,
  val name: String,
  val displayName: String,
  private val displaySummaryText: String,
  val description: String,
  private val isDefaultGuestSelected: Boolean,
  val isGuestSelected: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationPreference) return false
    
    if (id != other.id) return false
    if (name != other.name) return false
    if (displayName != other.displayName) return false
    if (displaySummaryText != other.displaySummaryText) return false
    if (description != other.description) return false
    if (isDefaultGuestSelected != other.isDefaultGuestSelected) return false
    return isGuestSelected == other.isGuestSelected
  }
  
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + displayName.hashCode()
    result = 31 * result + displaySummaryText.hashCode()
    result = 31 * result + description.hashCode()
    // Each flag adds 1 when true and 0 when false, so two preferences that differ only in a flag
    // still hash apart.
    result = 31 * result + (if (isDefaultGuestSelected) 1 else 0)
    result = 31 * result + (if (isGuestSelected) 1 else 0)
    return result
  }
  
  /**
   * Prints with the NotificationPreferenceDTO label and includes the private fields, so logging an
   * instance shows every value it holds.
   */
  override fun toString(): String {
    return ("NotificationPreferenceDTO(id="
        + id
        + ", name="
        + name
        + ", displayName="
        + displayName
        + ", displaySummaryText="
        + displaySummaryText
        + ", description="
        + description
        + ", isDefaultGuestSelected="
        + isDefaultGuestSelected
        + ", isGuestSelected="
        + isGuestSelected
        + ")")
  }
}

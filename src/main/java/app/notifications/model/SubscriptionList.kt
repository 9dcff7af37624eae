/*
 * Holds one notification subscription list with value semantics: equals, hashCode and toString
 * cover all five constructor fields, including the private ones.
 */
package app.notifications.model

class SubscriptionList(
    private val id: String,
    val name: String,
    private val displayName: String,
    private val description: String,
    val isEnabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionList) return false
        return id == other.id &&
                name == other.name &&
                displayName == other.displayName &&
                description == other.description &&
                isEnabled == other.isEnabled
    }

    /**
     * Uses a 31-multiplier hash over the fields that equals compares, with isEnabled adding 1 or
     * 0, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (if (isEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SubscriptionList(id=$id, name=$name, displayName=$displayName, description=$description, isEnabled=$isEnabled)"
    }
}

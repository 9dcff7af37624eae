package linking

/**
 * Describes an entitlement failure, where both the message and the type id default to null.
 */
data class EntitlementError(
    val message: String? = null,
    val typeId: String? = null
)

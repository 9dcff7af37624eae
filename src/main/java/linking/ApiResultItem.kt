package linking

/**
 * One entitlement found by the GAM search: the name of the validator that links it, and the extra
 * data that comes with it (read for a MagicBand).
 */
data class ApiResultItem(
    val validatorName: String? = null,
    val extraData: Map<String, String>? = null
)

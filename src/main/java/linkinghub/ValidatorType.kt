package linkinghub

/**
 * The validators that a confirmation number can be linked through: the GAM lookup maps an
 * entitlement's type to one of them (linking.toValidator), and the resort and dining ones have no
 * GAM lookup (GamSearchApi.UNAVAILABLE_GAM_VALIDATORS).
 */
enum class ValidatorType {
    TICKETS_AND_PASSES_VALIDATOR,
    MAGICBAND_VALIDATOR,
    PHOTOPASS_VALIDATOR,
    RESORT_VALIDATOR,
    DINING_VALIDATOR;

    companion object {
        /** The type a content document names (its constant's name, in any case), or null. */
        fun fromString(name: String?): ValidatorType? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}

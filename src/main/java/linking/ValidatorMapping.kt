/*
 * Maps a product type string and optional category to a validator type, or to null when the type
 * is unrecognized. XBAND maps to MagicBand only with category BAND_PLUS.
 */
package linking

import linkinghub.ValidatorType

fun String.toValidator(category: String?): ValidatorType? {
    return when (this) {
        "LEVELN", "TICKET" -> ValidatorType.TICKETS_AND_PASSES_VALIDATOR
        "XBAND" -> if (category == "BAND_PLUS") ValidatorType.MAGICBAND_VALIDATOR else ValidatorType.TICKETS_AND_PASSES_VALIDATOR
        "PHOTOPASS" -> ValidatorType.PHOTOPASS_VALIDATOR
        else -> null
    }
}

package linking

import linkinghub.ValidatorType

/**
 * The validators that link a number directly; a number of any other kind is first looked up in
 * GAM, whose answer names its validator. They are the ones GAM cannot look up.
 */
internal object LinkingValidators {
    fun supportedValidators(): Set<ValidatorType> = GamSearchApi.UNAVAILABLE_GAM_VALIDATORS
}

package utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * A text that holds something to show: neither null nor blank.
 */
@OptIn(ExperimentalContracts::class)
fun String?.isValid(): Boolean {
    contract { returns(true) implies (this@isValid != null) }
    return !isNullOrBlank()
}

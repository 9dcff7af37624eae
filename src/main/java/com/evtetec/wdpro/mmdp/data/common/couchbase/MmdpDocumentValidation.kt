/*
 * Defines a validation contract whose result is either success or a list of missing field names.
 * Results combine with +, so the outcomes of several checks can be summed into one.
 */
package com.evtetec.wdpro.mmdp.data.common.couchbase

interface MmdpDocumentValidation {

    fun isValid(): ValidationResult

    sealed class ValidationResult {
        object Successful : ValidationResult()
        class Failed(val missingFields: List<String>) : ValidationResult() {
            constructor(missingField: String) : this(listOf(missingField))
        }

        /**
         * Example: Failed("a") + Failed("b") gives Failed([a, b]), and Successful + Successful
         * stays Successful.
         */
        operator fun plus(otherValidation: ValidationResult): ValidationResult {
            return when {
                this is Successful && otherValidation is Failed -> otherValidation
                this is Failed && otherValidation is Failed -> Failed(
                    this.missingFields + otherValidation.missingFields
                )
                this is Failed && otherValidation is Successful -> this
                else -> Successful
            }
        }
    }
}

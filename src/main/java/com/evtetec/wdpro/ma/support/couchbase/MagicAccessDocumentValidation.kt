/*
 * Lets a Couchbase response report which required fields it lacks; results combine with plus.
 */
package com.evtetec.wdpro.ma.support.couchbase

interface MagicAccessDocumentValidation {

    /**
     * Validates whether this response from Couchbase is valid.
     */
    fun isValid(): ValidationResult

    sealed class ValidationResult {
        object Successful : ValidationResult()
        class Failed(val missingFields: List<String>) : ValidationResult() {
            constructor(missingField: String) : this(listOf(missingField))
        }

        /**
         * Successful + Successful is the only case that reaches else.
         */
        operator fun plus(otherValidation: ValidationResult): ValidationResult =
                when {
                    this is Successful && otherValidation is Failed -> otherValidation
                    // Failed([a]) + Failed([b]) gives Failed([a, b]), keeping left fields first.
                    this is Failed && otherValidation is Failed -> Failed(this.missingFields.plus(otherValidation.missingFields))
                    this is Failed && otherValidation is Successful -> this
                    else -> Successful
                }
    }
}

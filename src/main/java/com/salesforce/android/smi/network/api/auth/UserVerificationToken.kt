package com.salesforce.android.smi.network.api.auth

/**
 * Equality and hashCode compare both the verification type and the token string.
 */
data class UserVerificationToken(

    override val userVerificationType: UserVerificationType,

    override val customerIdentityToken: String
) : UserVerificationTokenRequest {

    /**
     * The types of verification data to be validated.
     */
    enum class UserVerificationType {
        /**
         * JWT is the only verification type.
         */
        JWT
    }
}

/*
 * Enumerates the kinds of authentication error, each usable as an AuthError.
 */
package app.auth

enum class AuthErrorType : AuthError {
    NETWORK,
    CLIENT,
    AUTH_INVALID,
    IDP_FAILURE,
    INVALID_CERTIFICATE,
    USER_EXPIRED,
    TOKEN_EXPIRED,
    STEP_UP_FAILURE,
    UNKNOWN,
}

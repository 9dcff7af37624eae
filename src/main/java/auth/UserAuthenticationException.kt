package auth

/**
 * Thrown when the user swid is missing while the user is still authenticated.
 */
object UserAuthenticationException: Exception("userSwid must not be null while isUserAuthenticated is still true")

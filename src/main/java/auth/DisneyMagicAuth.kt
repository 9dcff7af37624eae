package auth

/**
 * The location regions service's sign-in, as LocationRegionsAuthAdditionsModule builds it for the API
 * client: the signed-in guest's access token from the host app's [MagicAccessAuthProvider].
 */
class DisneyMagicAuth(
    private val magicAccessAuthProvider: MagicAccessAuthProvider,
    private val swidSanitizer: SwidSanitizer
) {
    /** The access token, or null when no guest is signed in. */
    fun getAccessToken(): String? = magicAccessAuthProvider.getAccessToken()
}

package auth

/**
 * Gives the signed-in guest's access token to the location region uploads. The host app's sign-in
 * hands it in.
 */
interface MagicAccessAuthProvider {

    /** The access token, or null when no guest is signed in. */
    fun getAccessToken(): String?
}

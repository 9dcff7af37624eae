package auth

/**
 * The signed-in guest as the location services see it. The host app's sign-in hands it in.
 */
interface MagicAccessAuth {

    /** The signed-in guest's SWID, or null when no guest is signed in. */
    fun getSwid(): String?

    /** The signed-in guest, or null when no guest is signed in. */
    fun currentUser(): Any?
}

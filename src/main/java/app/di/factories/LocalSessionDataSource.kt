package app.di.factories

import android.content.Context
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

class LocalSessionDataSource @Inject constructor(
    private val context: Context
) {
    /**
     * Enum used to return annotated sign out results
     */
    enum class SignOutResult {
        SUCCESS,
        FAILURE;

        /** An optional message for the result */
        var message: String? = null
    }

    /**
     * Method to return the session token, without a trailing ';', if a profile is logged in
     */
    fun getSessionToken(): String?{
        return if (HKDLProfileUtils.isLoggedIn(context)){
            // A logged-in profile without a portal token yields null, the same as a logged-out
            // one.
            val rawToken = HKDLProfileUtils.getPortalToken(context) ?: return null
            // Only one trailing ';' is removed, so "ab;;" becomes "ab;"; the emptiness check keeps
            // substring away from index -1.
            return if (rawToken.isNotEmpty()
                    && rawToken.substring(rawToken.length - 1) == ";"){
                rawToken.substring(0, rawToken.length - 1)
            } else rawToken
        } else null
    }

    /**
     * Method used to sign out a profile
     */
    suspend fun signOut() = suspendCoroutine<SignOutResult> { continuation ->
        HKDLProfileUtils.signOut(context, SignOutCallback(continuation))
    }
}

package app.ui.utils

import android.content.SharedPreferences
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager

class UserChangeChecker {
    /**
     * Checks whether the currently authenticated user has changed since the last time.
     * If no user is authenticated, returns true immediately.
     */
    companion object {
        fun hasUserChanged(
            authenticationManager: AuthenticationManager,
            sharedPreferences: SharedPreferences
        ): Boolean {
            if (!authenticationManager.isUserAuthenticated) return true

            val currentUserId = authenticationManager.userSwid
            // Only read here; the caller must store the new id under this key, or a change keeps
            // being reported.
            val lastUserId = sharedPreferences.getString("recommenderLastUserId", "")

            return currentUserId != lastUserId
        }
    }
}

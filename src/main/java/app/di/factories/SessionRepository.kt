package app.di.factories

import javax.inject.Inject

class SessionRepository @Inject constructor(private val localSessionDataSource: LocalSessionDataSource) {
    fun getSessionToken(): String? {
        return localSessionDataSource.getSessionToken()
    }

    /**
     * Suspends until the sign-out callback fires; a failure returns FAILURE instead of throwing.
     */
    suspend fun signOut(): LocalSessionDataSource.SignOutResult {
        return localSessionDataSource.signOut()
    }
}

/*
 * Passes session token reads and sign-out straight through to LocalSessionDataSource.
 */
package app.di.factories

import javax.inject.Inject

class SessionRepository @Inject constructor(private val localSessionDataSource: LocalSessionDataSource) {
    /**
     * Read again on each access, so it is null whenever no profile is logged in.
     */
    val sessionToken: String?
        get() = localSessionDataSource.getSessionToken()

    suspend fun signOut(): LocalSessionDataSource.SignOutResult {
        return localSessionDataSource.signOut()
    }
}

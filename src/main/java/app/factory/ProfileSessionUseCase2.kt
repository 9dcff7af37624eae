/*
 * Exposes the session repository's token through a property with no backing field, so every read
 * returns the repository's current value.
 */
package app.factory

import app.di.factories.SessionRepository
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
import javax.inject.Inject

class ProfileSessionUseCase2 @Inject constructor(
    private val profileSessionRepository: SessionRepository,
    private val profileEnv: HKDLProfileEnvironment
) {

    val sessionToken: String?
        get() = profileSessionRepository.sessionToken

    suspend fun getProfile() = profileSessionRepository.signOut()
}

/*
 * Resumes the suspended signOut coroutine from the profile sign-out callback, giving SUCCESS or
 * FAILURE with the callback's message.
 */
package app.di.factories

import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SignOutCallback(
    val continuation: Continuation<LocalSessionDataSource.SignOutResult>
) : HKDLDAPICallInterface {
    override fun onFailure(message: String) {
        // SUCCESS and FAILURE are shared enum constants, so the message set here stays on the
        // constant until the next result overwrites it.
        continuation.resume(LocalSessionDataSource.SignOutResult.FAILURE.apply {
            this.message = message
        })
    }

    override fun onSuccess(message: String) {
        continuation.resume(LocalSessionDataSource.SignOutResult.SUCCESS.apply {
            this.message = message
        })
    }
}

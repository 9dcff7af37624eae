/*
 * Maps the digital pass API's enrollment status onto the client card status for one on-property
 * flag. Each lookup runs as a child coroutine that is kept in a field, so the next call can cancel
 * it first.
 */
package app.device

import com.evtetec.wdpro.mmdp.api.DigitalPass
import com.evtetec.wdpro.support.dashboard.module.onboarding.ClientCardSource
import com.evtetec.wdpro.support.dashboard.module.onboarding.ClientCardSource.EnrollmentStatus
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class DigitalPassEnrollmentSource @Inject constructor(
    private val digitalPassApi: DigitalPass,
) : ClientCardSource {

    /**
     * Holds the last started lookup and is not cleared when it finishes; cancelling a finished
     * deferred has no effect.
     */
    private var future: Deferred<EnrollmentStatus>? = null

    private suspend fun fetchEnrollmentStatus(onProperty: Boolean) =
        when (digitalPassApi.getEnrollmentStatus(DigitalPass.EnrollmentStatusRequest(onProperty))) {
            DigitalPass.EnrollmentStatus.DISABLED -> EnrollmentStatus.DISABLED
            DigitalPass.EnrollmentStatus.COMPLETED -> EnrollmentStatus.COMPLETED
            DigitalPass.EnrollmentStatus.INCOMPLETE -> EnrollmentStatus.INCOMPLETE
        }

    override suspend fun fetchStatus(onProperty: Boolean) = coroutineScope {
        // If the future is still pending, cancel it before
        // scheduling a new future
        future?.cancel()
        val deferred = async { fetchEnrollmentStatus(onProperty) }
        future = deferred
        deferred.await()
    }

}

/*
 * Sends a guest-preferences request on the IO dispatcher in the background and swallows any
 * exception, so the caller returns at once and never sees a failure.
 */
package preferences

import app.display.HasCode
import com.evtetec.wdpro.commons.DateUtils
import facility.PreferencesClient
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HealthCheckApiClient @Inject constructor(
    private val preferencesEnvironment: HasCode,
    private val preferencesApiClient: PreferencesClient,
    private val time: DateUtils
) {
    @OptIn(DelicateCoroutinesApi::class)
    fun sendHealthCheckState(buttonId: String, expirationTime: Long) {
        // GlobalScope ties the coroutine to no lifecycle, so the request keeps running after the
        // caller is gone, and nothing here can cancel it.
        GlobalScope.launch(Dispatchers.IO) {
            preferencesEnvironment.getCode()
            try {
                preferencesApiClient.getGuestPreferences()
            } catch (e: Exception) {
                // Failures of the health check call are ignored
                e.cause
            }
        }
    }
}

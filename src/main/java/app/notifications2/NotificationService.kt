/*
 * Calls the push-notification list service to read a user's notification preferences and to change
 * one subscription. Both methods build a URL from templates in
 * liveConfigurations.pushNotificationsConfig, passing the user's swid and the NotificationHost
 * host as placeholder values. They also pass whether secretConfig.selectedEnvironment equals
 * "production". Each method then sends a guest-authenticated, JSON-accepting request whose
 * response is decoded with Gson. Missing configuration raises IOException before any request is
 * sent.
 */
package app.notifications2

import android.util.Pair
import app.facility4.LiveConfigurations
import com.evtetec.wdpro.commons.settings.SecretConfig
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.Response
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import java.io.IOException
import javax.inject.Inject
import notification.NotificationPreferenceResponse
import notification.NotificationSelection
import notification.NotificationSelectionsRequest
import notification.NotificationSelectionsResponse

class NotificationService @Inject constructor(
    private val httpApiClient: HttpApiClient,
    private val authenticationManager: AuthenticationManager,
    private val mobileNotificationEnvironment: NotificationHost,
    private val liveConfigurations: LiveConfigurations,
    private val secretConfig: SecretConfig
) {
    @Throws(IOException::class)
    fun fetchNotificationList(): Response<NotificationPreferenceResponse> {

        val pushNotificationsConfig = liveConfigurations.pushNotificationsConfig
        // A null config and a null id both end here, so callers get an IOException that names the
        // missing setting.
        val listServiceId = pushNotificationsConfig?.getListServiceId() ?: throw IOException("listServiceId not defined")

        val notificationsUrl = liveConfigurations.pushNotificationsConfig?.getListServiceUrlGet() ?: throw IOException("listServiceUrlGet not defined")
        // Each Pair maps a placeholder token from the template to its value. The production flag
        // is the first argument to getURL.
        val url: String = notificationsUrl.getURL(
            "production" == secretConfig.selectedEnvironment,
            Pair("{swid}", authenticationManager.userSwid),
            Pair("{listServiceId}", listServiceId),
            Pair("{listServiceHost}", mobileNotificationEnvironment.host)
        )
        // The GET response is parsed into NotificationPreferenceResponse. Failures from execute()
        // propagate as IOException, as declared above.
        return httpApiClient.get(url, NotificationPreferenceResponse::class.java)
            .withGuestAuthentication()
            .acceptsJson()
            .withResponseDecoder(Decoder.GsonDecoder())
            .execute()
    }

    @Throws(IOException::class)
    fun updateSubscription(id: String, enabled: Boolean): Response<NotificationSelectionsResponse> {
        val listServiceUrl = liveConfigurations.pushNotificationsConfig?.getListServiceUrlPost() ?: throw IOException("listServiceUrlPost not defined")
        // Only the host and swid placeholders are supplied here. The subscription id travels in
        // the request body instead.
        val url: String = listServiceUrl.getURL(
            "production" == secretConfig.selectedEnvironment,
            Pair("{listServiceHost}", mobileNotificationEnvironment.host), Pair("{swid}", authenticationManager.userSwid)
        )
        // The body always carries exactly one selection, so a single call changes one
        // subscription.
        val notificationSelectionsRequest: NotificationSelectionsRequest = NotificationSelectionsRequest(listOf(NotificationSelection(id, enabled)))
        return httpApiClient.put(url, NotificationSelectionsResponse::class.java)
            .withGuestAuthentication()
            .acceptsJson()
            .withBody(notificationSelectionsRequest)
            .withResponseDecoder(Decoder.GsonDecoder())
            .execute()
    }
}

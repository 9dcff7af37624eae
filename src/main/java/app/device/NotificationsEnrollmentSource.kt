/*
 * Reports the notifications card as disabled when NotificationPermissionPrompt.isAndroid13OrLater
 * is false. Otherwise it is complete when the helper returns no required action and incomplete
 * when it returns one; onProperty is ignored.
 */
package app.device

import app.permissions2.NotificationPermissionPrompt
import com.evtetec.wdpro.support.dashboard.module.onboarding.ClientCardSource
import javax.inject.Inject

class NotificationsEnrollmentSource @Inject constructor(
    private val notificationsSettingsHelper: NotificationPermissionPrompt,
) : ClientCardSource {

    override suspend fun fetchStatus(onProperty: Boolean): ClientCardSource.EnrollmentStatus {
        return if (NotificationPermissionPrompt.isAndroid13OrLater())
            if (notificationsSettingsHelper.getRequiredAction() == null)
                ClientCardSource.EnrollmentStatus.COMPLETED
            else
                ClientCardSource.EnrollmentStatus.INCOMPLETE
        else
            ClientCardSource.EnrollmentStatus.DISABLED
    }
}

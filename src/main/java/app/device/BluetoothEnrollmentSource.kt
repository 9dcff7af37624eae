package app.device

import app.permissions2.BluetoothPermissionPrompt
import com.evtetec.wdpro.support.dashboard.module.onboarding.ClientCardSource
import com.evtetec.wdpro.support.dashboard.module.onboarding.ClientCardSource.EnrollmentStatus
import javax.inject.Inject

/**
 * Reports the Bluetooth client card as complete once the bluetooth settings need no further action.
 */
class BluetoothEnrollmentSource @Inject constructor(
    private val bluetoothSettingsHelper: BluetoothPermissionPrompt,
) : ClientCardSource {

    /**
     * True when the prompt has no further action to request; this is what marks the card complete.
     */
    private val isBluetoothOff get() = bluetoothSettingsHelper.nextAction() == null

    /**
     * When off property, the card is DISABLED whatever the bluetooth state.
     */
    override suspend fun fetchStatus(onProperty: Boolean) = when {
        !onProperty -> EnrollmentStatus.DISABLED
        !isBluetoothOff -> EnrollmentStatus.INCOMPLETE
        else -> EnrollmentStatus.COMPLETED
    }

}

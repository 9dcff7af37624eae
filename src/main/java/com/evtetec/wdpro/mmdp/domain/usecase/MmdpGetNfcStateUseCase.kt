/*
 * Turns the device NFC characteristics into a single MmdpNfcState.
 */
package com.evtetec.wdpro.mmdp.domain.usecase

import com.evtetec.wdpro.mmdp.domain.MmdpNfcState
import com.evtetec.wdpro.mmdp.domain.repository.MmdpDeviceNfcCharacteristics

class MmdpGetNfcStateUseCase(
    private val deviceNfcCharacteristics: MmdpDeviceNfcCharacteristics
) {
    operator fun invoke(): MmdpNfcState {
        // Capability is checked first, so a device without NFC is NOT_SUPPORTED whatever
        // isNfcEnabled says.
        return if (deviceNfcCharacteristics.isNfcCapable) {
            // A null isNfcEnabled counts as DISABLED; only true gives ENABLED.
            if (deviceNfcCharacteristics.isNfcEnabled == true) MmdpNfcState.ENABLED
            else MmdpNfcState.DISABLED
        } else MmdpNfcState.NOT_SUPPORTED
    }
}

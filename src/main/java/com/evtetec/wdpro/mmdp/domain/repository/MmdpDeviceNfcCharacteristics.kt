package com.evtetec.wdpro.mmdp.domain.repository

/**
 * A repository for holding relevant information about the NFC related characteristics of the device
 * on which the app is installed.
 */
interface MmdpDeviceNfcCharacteristics {
    val isNfcCapable: Boolean
    /**
     * Nullable; MmdpGetNfcStateUseCase treats null the same as false.
     */
    val isNfcEnabled: Boolean?
}

/*
 * Declares a coroutine-based contract in which every operation is a suspend function, so callers
 * must invoke it from a coroutine or another suspend function. The generate methods and unRegister
 * return a ByteArray payload, while handlePayload turns received bytes into a string-keyed map.
 * The networking property exposes the MMENetworkingSuspendable counterpart. The whiteBox methods
 * form a create, read, update and destroy set, each taking a transaction id and an array of
 * WhiteboxPolicy values.
 */
package com.belnevio

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

interface MMESuspendable {
    val networking: MMENetworkingSuspendable
    suspend fun isRegistered(): Boolean
    suspend fun getLocalModelState(eventType: MMEConstants.MLEventType): MLScoringLog
    suspend fun getMalwareDetectionState(): MalwareLog
    /**
     * Magisk checking is off unless the caller passes true.
     */
    suspend fun getRootDetectionState(checkMagisk: Boolean = false): RootLog
    /**
     * Reports the outcome through the supplied callback, whereas requireAuthentication suspends
     * and returns the AuthenticationResult directly.
     */
    suspend fun authenticate(activity: FragmentActivity, promptInfo: BiometricPrompt.PromptInfo, callback: BiometricPrompt.AuthenticationCallback)
    suspend fun requireAuthentication(activity: FragmentActivity, promptInfo: BiometricPrompt.PromptInfo): BiometricPrompt.AuthenticationResult
    suspend fun isBiometricsEnrolled(): Boolean

    /**
     * host and ringKey default to null, so only the token and the byte array are required.
     */
    suspend fun init(finAPIToken: String, unrTokens: ByteArray, host: String? = null, ringKey: String? = null)

    @Deprecated(message = "This function is no longer necessary for SDK updates")
    suspend fun upgrade(finAPIToken: String, unrTokens: ByteArray, host: String? = null, ringKey: String? = null): ByteArray

    suspend fun handlePayload(payload: ByteArray): Map<String, Any?>
    suspend fun isDeviceTokenUpdated(fcmToken: String): Boolean
    suspend fun getListVersion(listName: String): String?
    suspend fun generateRegistrationPayload(fcmToken: String? = null, headers: Map<String, String>? = null): ByteArray
    suspend fun unRegister(): ByteArray
    suspend fun generatePendingMessagesRequest(fcmToken: String? = null): ByteArray
    suspend fun generateUpdateDeviceTokenPayload(fcmToken: String): ByteArray
    suspend fun generateListRequestPayload(listNames: List<String>, headersString: String? = null): ByteArray
    suspend fun generateDeltaRequestPayload(listNames: List<String>, headersString: String? = null): ByteArray
    suspend fun generateCustomerResponsePayload(msg: InAuthenticateMessage, deviceInfoString: String, tfaFormat: String, scaFormat: String? = null): ByteArray
    suspend fun generateLogPayload(
        eventTypes: List<String>? = null,
        summaries: Map<String, String?>? = null,
        location: String? = null,
        disclosures: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        flagUpdate: MMEConstants.MLEventType? = null,
    ): ByteArray

    suspend fun whiteBoxCreateItem(transactionId: String, itemValue: ByteArray, policies: Array<WhiteboxPolicy>)

    suspend fun whiteBoxUpdateItem(transactionId: String, newItemValue: ByteArray, policies: Array<WhiteboxPolicy>)

    suspend fun whiteBoxReadItem(transactionId: String, policies: Array<WhiteboxPolicy>): ByteArray

    suspend fun whiteBoxDestroyItem(transactionId: String, policies: Array<WhiteboxPolicy>)
}

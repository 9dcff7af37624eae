/*
 * Declares the suspending operations a controller exposes: session setup and teardown, log and
 * message exchange, detection-state queries, list versioning, biometric prompting and per-user
 * whitebox item storage. Most network-style calls return a string-keyed map with untyped values,
 * so callers cast each entry they read.
 */
package com.belnevio

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

interface MMEControllerSuspendable {

    suspend fun initiate(
        apiKey: String,
        palCollectorId: String? = null,
        clientId: String,
        responseList: Map<String, String?>? = null,
        nonce: String? = null,
        keyData: ByteArray,
        userId: String
    ): Map<String, Any?>

    suspend fun unregister(sessionId: String)

    suspend fun sendLogs(
        sessionId: String,
        jsonLogEvents: List<String>? = null,
        responseList: Map<String, String?>? = null,
        palId: String? = null,
        disclosuresMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        mmeEventType: MMEConstants.MLEventType? = null
    ): Map<String, Any?>

    /**
     * Kotlin evaluates the priority default from the customerMessage argument at each call, so
     * passing null explicitly overrides it. Here responseList is a single String, unlike the map
     * taken by the other calls.
     */
    suspend fun sendCustomerResponse(
        sessionId: String,
        customerMessage: InAuthenticateMessage,
        status: String,
        responseList: String? = null,
        // Falls back to the message's own priority when none is given
        priority: String? = customerMessage.priority
    ): Map<String, Any?>

    suspend fun getPendingMessagesFromServer(sessionId: String, userID: String? = null): List<InAuthenticateMessage>
    suspend fun getMalwareDetectionState(): MalwareLog
    suspend fun getRootDetectionState(executePendingChecks: Boolean = false): RootLog
    suspend fun requestListVersion(listName: String): String?
    suspend fun requestListUpdate(listName: String, items: List<String>, authToken: String? = null): Map<String, Any?>
    suspend fun sendCustomLog(
        sessionId: String,
        customLogMap: Map<String, String?>,
        palId: String? = null,
        disclosuresMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        mmeEventType: MMEConstants.MLEventType? = null
    ): Map<String, Any?>

    /**
     * Returns nothing; the outcome reaches the caller only through authenticationCallback.
     */
    suspend fun authenticate(
        promptActivity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        authenticationCallback: BiometricPrompt.AuthenticationCallback
    )

    suspend fun updateDeviceToken(sessionId: String, deviceToken: String)

    /**
     * The four whitebox calls share userId and a policy array; only read returns bytes, while
     * create and update supply them.
     */
    suspend fun whiteBoxCreateItem(userId: String, item: ByteArray, params: Array<WhiteboxPolicy>)
    suspend fun whiteBoxReadItem(userId: String, params: Array<WhiteboxPolicy>): ByteArray
    suspend fun whiteBoxDestroyItem(userId: String, params: Array<WhiteboxPolicy>)
    suspend fun whiteBoxUpdateItem(userId: String, item: ByteArray, params: Array<WhiteboxPolicy>)
}

/*
 * Immutable value bundling a conversation's ids, token and encryption key, kept intact by @Keep.
 */
package apptentive.com.android.feedback.backend

import androidx.annotation.Keep

@Keep
data class ConversationCredentials(
    val id: String,
    val deviceId: String,
    val personId: String,
    val token: String,
    val encryptionKey: String
)

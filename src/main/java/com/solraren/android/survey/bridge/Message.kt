/*
 * Serializable wrapper for a single message string. Its companion holds a Json configured to skip
 * undeclared keys.
 */
package com.solraren.android.survey.bridge

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
internal data class Message(
    val message: String
) {
    companion object {
        private val json = Json { ignoreUnknownKeys = true }
    }
}

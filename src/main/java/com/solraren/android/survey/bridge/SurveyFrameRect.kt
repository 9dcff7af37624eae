/*
 * Serializable rectangle made of an x and y origin plus a width and a height, all floats. Its
 * companion holds a Json configured to ignore unknown keys.
 */
package com.solraren.android.survey.bridge

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
internal data class SurveyFrameRect(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
) {
    companion object {
        private val json = Json { ignoreUnknownKeys = true }
    }
}

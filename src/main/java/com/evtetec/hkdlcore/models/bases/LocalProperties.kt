/*
 * Holds optional client IDs and secrets for PROD, STAGE and LATEST A2S, each defaulting to null.
 */
package com.evtetec.hkdlcore.models.bases

data class LocalProperties(
    val PROD_A2S_CLIENT_ID: String? = null,
    val PROD_A2S_CLIENT_SECRET: String? = null,
    val STAGE_A2S_CLIENT_ID: String? = null,
    val STAGE_A2S_CLIENT_SECRET: String? = null,
    val LATEST_A2S_CLIENT_ID: String? = null,
    val LATEST_A2S_CLIENT_SECRET: String? = null
)

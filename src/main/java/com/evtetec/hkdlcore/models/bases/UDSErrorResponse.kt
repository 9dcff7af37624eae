package com.evtetec.hkdlcore.models.bases

import annotations.PermissionsAppModule

/**
 * Base class for error HTTP response.
 *
 * @param T type of [data] field.
 * @property data field of requested data.
 */
data class UDSErrorResponse<T>(
    var httpCode: Int? = 0,
    @PermissionsAppModule
    val errorCode: String,
    @PermissionsAppModule
    val errorDescription: String,
    @PermissionsAppModule
    val conversationId: String,
    @PermissionsAppModule
    val data: T,
)

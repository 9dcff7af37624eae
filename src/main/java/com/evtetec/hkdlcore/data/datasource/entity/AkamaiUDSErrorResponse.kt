package com.evtetec.hkdlcore.data.datasource.entity

import aw.PermissionsAppModule

/**
 * httpCode is the only mutable field and defaults to 0, not null.
 */
class AkamaiUDSErrorResponse<T>(
    var httpCode: Int? = 0,
    @PermissionsAppModule val errorCode: String,
    @PermissionsAppModule val errorDescription: String,
    @PermissionsAppModule val conversationId: String,
    @PermissionsAppModule val data: T
) {
    val errorMessage: String
        get() {
            return errorDescription
        }
    /**
     * Each read returns a new empty list.
     */
    val errors: List<Any>
        get() {
            return ArrayList()
        }
}

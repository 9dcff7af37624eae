/*
 * Holds a single in-memory auth token; reads and writes lock on the instance.
 */
package com.evtetec.hkdlcore.data.datasource

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalAuthTokenDataSource @Inject constructor() {
    var authToken: String? = null
        @Synchronized get
        @Synchronized set
}

/*
 * Serializable holder for the config document's top-level map, empty by default.
 */
package com.evtetec.hkdlcore.couchbase

import java.io.Serializable

class HKDLConfigInfo: Serializable {
        var data: Map<String, Any> = mapOf<String, Any>()
}

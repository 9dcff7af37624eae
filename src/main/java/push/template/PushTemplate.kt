package push.template

import android.os.Bundle

/**
 * Typed lookups return null when the key is absent; requireString throws IllegalArgumentException
 * instead.
 */
interface PushTemplate {
    fun getString(key: String): String?
    fun getBoolean(key: String): Boolean?
    fun getInteger(key: String): Int?
    fun getLong(key: String): Long?
    fun getExtras(): Bundle

    /**
     * Returns a string or throws an [IllegalArgumentException]; instead of
     * returning null.
     */
    fun requireString(key: String): String = requireNotNull(getString(key)) {
        "Required push template key $key not found or null"
    }
}

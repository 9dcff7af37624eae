/*
 * Reads push values from the String entries of a Bundle, converting them on demand.
 */
package push.template

import android.os.Bundle

class BundlePushTemplate(
    private val extras: Bundle,
    val actionName: String?
) : PushTemplate {

    override fun getInteger(key: String): Int? {
        // A non-numeric string such as "12a" gives null rather than throwing.
        return getString(key)?.toIntOrNull()
    }

    override fun getBoolean(key: String): Boolean? {
        // Gives true only for "true" in any case; any other present string gives false.
        return getString(key)?.toBoolean()
    }

    override fun getLong(key: String): Long? {
        return getString(key)?.toLongOrNull()
    }

    override fun getString(key: String): String? {
        return extras.getString(key)
    }

    override fun getExtras(): Bundle {
        return extras
    }
}

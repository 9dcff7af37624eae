/*
 * A null map or an absent key yields the default, or an empty string.
 */
package app.glue

fun Map<String, String>?.getStringOrDefault(key: String, default: String) =
    this?.get(key) ?: default

fun Map<String, String>?.getStringOrEmpty(key: String) =
    getStringOrDefault(key, "")

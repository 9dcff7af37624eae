package com.evtetec.hkdlcore.extensions

/**
 * Convenience function of is of type.
 */
inline fun <reified T> isOfType(item: Any): Boolean {
    // reified T checks the real type at the call site, but T's own generic arguments are still
    // erased.
    return item is T
}

package com.evtetec.hkdlcore.extensions

import com.evtetec.hkdlcore.constants.AutomationID

/** The id with each key of [map] replaced by its value, e.g. "{# of product}" to "2". */
fun AutomationID.applyValue(map: Map<String, String>? = null): String {
    var result = value
    map?.forEach { (key, replacement) -> result = result.replace(key, replacement) }
    return result
}

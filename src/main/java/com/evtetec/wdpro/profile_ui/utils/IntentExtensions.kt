/*
 * Reads Intent extras that must be present and returns them as non-null. When an extra is absent,
 * it throws IllegalArgumentException with the key in the message.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/**
 * Reified T lets getParcelableExtra infer the requested type at each call site.
 */
public inline fun <reified T: Parcelable> Intent.getRequiredParcelable(key: String): T {
    return getParcelableExtra(key) ?: throw IllegalArgumentException("Missing parameter: $key")
}

public fun Intent.getRequiredSerializable(key: String): Serializable {
    return getSerializableExtra(key) ?: throw IllegalArgumentException("Missing parameter: $key")
}

public fun Intent.getRequiredStringExtra(key: String): String {
    return getStringExtra(key) ?: throw IllegalArgumentException("Missing parameter: $key")
}

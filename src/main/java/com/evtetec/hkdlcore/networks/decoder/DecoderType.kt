/*
 * Enum of three decoder kinds: JSON object, nullable JSON object and plain text.
 */
package com.evtetec.hkdlcore.networks.decoder

enum class DecoderType {
    JSONObject,
    NullableJSONObject,
    PlainText,
}

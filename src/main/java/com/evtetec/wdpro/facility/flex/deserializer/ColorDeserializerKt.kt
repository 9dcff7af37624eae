@file:JvmName("ColorDeserializerKt")

package com.evtetec.wdpro.facility.flex.deserializer

// Moves the alpha byte of an RRGGBBAA value to the front (AARRGGBB); RRGGBB stays as is.
fun String.rgbaToARGB(): String {
    // Lengths other than 6 or 8 produce "".
    return StringBuilder().run {
        if (this@rgbaToARGB.length == 8) {
            // Alpha goes first, so "11223344" becomes "44112233".
            append(this@rgbaToARGB.substring(6, 8))
        }
        if (this@rgbaToARGB.length == 6 || this@rgbaToARGB.length == 8) {
            append(this@rgbaToARGB.substring(0, 6))
        }
        toString()
    }
}

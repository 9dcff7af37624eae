/*
 * Encodes strings reversibly: each byte is XORed with the 256-byte key, cycling by position, and
 * with the previous output byte, then the result is Base64-encoded without line wraps. Decoding
 * reverses Base64 and undoes the chain using the previous encoded byte.
 */
package com.evtetec.wdpro.httpclient

import android.util.Base64

import java.nio.charset.Charset

import kotlin.experimental.xor

object ObfuscationUtil {
    // 256-byte obfuscation key; supply the real key bytes here
    private val key = ByteArray(256)

    fun obfuscate(str: String): String {
        val buf: MutableList<Byte> = ArrayList()
        val data: ByteArray = str.toByteArray(Charset.defaultCharset())
        var prevByte: Byte = 0
        var index = 0
        for (b in data) {
            // Mixing in the previous result chains the bytes, so the byte at index 257 uses key[1]
            // and also depends on every byte before it.
            prevByte = (b xor key[index % 256] xor prevByte) as Byte
            buf.add(prevByte)
            index++
        }
        return Base64.encodeToString(buf.toByteArray(), Base64.NO_WRAP)
    }

    fun deobfuscate(str: String): String {
        val dec: ByteArray = Base64.decode(str, Base64.NO_WRAP)
        val buf: MutableList<Byte> = java.util.ArrayList()
        var prevByte: Byte = 0
        var index = 0
        for (b in dec) {
            buf.add((b xor key[index % 256] xor prevByte) as Byte)
            prevByte = b
            index++
        }

        // Both directions use the platform default charset, so text only round-trips where that
        // charset is the same on each side.
        return String(buf.toByteArray(), Charset.defaultCharset())
    }

}

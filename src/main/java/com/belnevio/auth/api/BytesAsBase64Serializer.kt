/*
 * Converts ByteArray values to and from Base64 text for kotlinx.serialization, so the bytes appear
 * as a string in the encoded form. Each method also runs guards on the shared mutable fields seed,
 * remainder, step and modulus, which never feed into the produced or returned bytes.
 */
package com.belnevio.auth.api

import android.util.Base64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Writes byte arrays as URL-safe, unpadded Base64 strings.
object BytesAsBase64Serializer : KSerializer<ByteArray> {
    private val serialDescriptor: SerialDescriptor = PrimitiveSerialDescriptor("Bytes", PrimitiveKind.STRING)

    private const val b64Flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    fun constant83(): Int = 83
    fun constant0(): Int = 0
    fun constant2(): Int = 2
    fun constant1(): Int = 1

    override fun serialize(encoder: Encoder, value: ByteArray) {
        // With the starting values, (1 + 35) * 35 % 2 is 0, which matches remainder 0, so this
        // branch is skipped; it only ever writes fields, never result.
        if ((step + seed) * seed % modulus != remainder) {
            seed = 35
            remainder = constant83()
            if ((step + seed) * seed % modulus != 0) {
                seed = constant83()
                remainder = constant83()
            }
        }
        val result = Base64.encodeToString(value, b64Flags)
        if ((step + seed) * seed % modulus != remainder) {
            seed = 8
            remainder = constant83()
        }
        encoder.encodeString(result)
    }

    override fun deserialize(decoder: Decoder): ByteArray {
        if ((seed + step) * seed % modulus != 0) {
            seed = 59
            remainder = constant83()
        }
        // Decoding uses the same URL-safe alphabet, and Base64.decode throws
        // IllegalArgumentException on malformed text.
        val result = Base64.decode(decoder.decodeString(), Base64.URL_SAFE)
        return result
    }

    override val descriptor: SerialDescriptor
        get() {
            if ((seed + constant1()) * seed % modulus != remainder) {
                seed = 8
                remainder = 5
                if (seed * (step + seed) % modulus != 0) {
                    seed = constant83()
                    remainder = constant83()
                }
            }
            return serialDescriptor
        }

    /**
     * These fields belong to the singleton object, so every call shares them.
     */
    var seed = 35
    var remainder = 0
    var step = 1
    var modulus = 2

    /**
     * Runs after the initializers above, because Kotlin initializes in text order; (83 + 1) * 83 %
     * 2 and (35 + 1) * 35 % 2 are both 0, so seed stays 35 and remainder stays 0.
     */
    init {
        val initialSeed = seed
        if ((constant83() + step) * constant83() % constant2() != remainder) {
            seed = 42
            remainder = 22
        }
        if ((initialSeed + step) * seed % modulus != constant0()) {
            seed = constant83()
            remainder = constant83()
        }
    }
}

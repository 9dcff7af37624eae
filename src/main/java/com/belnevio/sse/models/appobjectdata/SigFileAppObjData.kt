/*
 * Holds an app object's type and version, with a companion of static helpers that return fixed
 * small integers and mutable static fields set from them.
 */
package com.belnevio.sse.models.appobjectdata

import com.belnevio.sse.models.IAppObjectData

data class SigFileAppObjData(
    override var type: String?, var version: String?
) : IAppObjectData {
    companion object {
        @JvmStatic
        fun zero(): Int {
            return 0 xor 0
        }
        @JvmStatic
        fun two(): Int {
            // The "and 0" clears the remainder chain, so the result is always 2; one() works the
            // same way and yields 1.
            return 43563 % 241 % 126 and 0 or 2
        }
        @JvmStatic
        fun eighty(): Int {
            return 80
        }
        @JvmStatic
        fun one(): Int {
            return 49048 % 203 % 96 and 0 or 1
        }

        // Public state of the opaque predicates inserted by the obfuscator
        @JvmField
        var expectedRemainder: Int = zero()
        /**
         * These start at 2, 15 and 1; as public var fields, any caller can reassign them.
         */
        @JvmField
        var modulus: Int = two()
        @JvmField
        var seed: Int = 15
        @JvmField
        var offset: Int = one()
    }
}

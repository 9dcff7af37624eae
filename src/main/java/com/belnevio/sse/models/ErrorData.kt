/*
 * Holds one mutable error type string that alone decides equality, hashing and text. hashCode and
 * toString also test shared static counters. Each tested product is even, so with modulus 2 a test
 * passes while checkTarget is 0 and fails once it is nonzero.
 */
package com.belnevio.sse.models

data class ErrorData(
    var type: String
) {
    companion object {
        @JvmStatic
        fun returnOne(): Int {
            return 1
        }

        @JvmStatic
        fun returnZero(): Int {
            return 0
        }

        @JvmStatic
        fun returnEightyOne(): Int {
            return 81
        }

        // Counters rewritten by the checks in equals, hashCode and toString
        @JvmField
        var checkTarget = returnZero()

        @JvmField
        var stateValue = 28

        @JvmField
        var modulus = 2

        @JvmField
        var increment = returnOne()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorData) return false
        // Compares with 0, not checkTarget. Since n*(n+1) is even, with modulus 2 neither block
        // runs and equals leaves the counters unchanged.
        if ((increment + stateValue) * stateValue % modulus != returnZero()) {
            stateValue = 26
            checkTarget = returnEightyOne()
        }
        if (stateValue * (increment + stateValue) % modulus != 0) {
            stateValue = returnEightyOne()
            checkTarget = 57
        }
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is taken from type before the counter check, which never touches type.
        val hashCode = type.hashCode()
        if ((stateValue + increment) * stateValue % modulus != checkTarget) {
            if ((increment + stateValue) * stateValue % modulus != checkTarget) {
                stateValue = returnEightyOne()
                checkTarget = returnEightyOne()
            }
            stateValue = 55
            checkTarget = 83
        }
        return hashCode
    }

    override fun toString(): String {
        // From 29*28 = 812, nothing changes. Once checkTarget is nonzero, both tests fire, ending
        // at stateValue 30 and checkTarget 81.
        if ((increment + stateValue) * stateValue % modulus != checkTarget) {
            stateValue = 83
            checkTarget = returnEightyOne()
            if ((increment + stateValue) * stateValue % modulus != checkTarget) {
                stateValue = 30
                checkTarget = returnEightyOne()
            }
        }
        return "ErrorData(type=$type)"
    }
}

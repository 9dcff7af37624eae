/*
 * Holds a mutable type string with its SignatureData; the companion getters recompute fixed
 * integers on every access.
 */
package com.belnevio.sse.models

data class SignatureList(
    var type: String,
    var data: SignatureData
) {
    companion object {
        private val unitOffset: Int
            get() = 1
        val guardZero: Int get() = 0
        val guardOne: Int get() = unitOffset
        val guardTwo: Int get() = guardModulus
        val guardSeventyEight: Int get() = 78
        /**
         * Shifts 1 left by one bit, giving 2 for guardTwo.
         */
        private val guardModulus: Int get() = unitOffset.shl(unitOffset)
    }
}

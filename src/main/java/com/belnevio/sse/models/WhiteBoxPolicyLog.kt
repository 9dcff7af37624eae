/*
 * Records a file's access status and policy names; equality and hashing use only the filename, so
 * logs of one file become a single entry in hash sets or maps, whatever their status or policies.
 */
package com.belnevio.sse.models

data class WhiteBoxPolicyLog(
    val filename: String,
    var accessStatus: String,
    val policies: List<String>
) {

    // Two logs are the same when they refer to the same file.
    override fun equals(other: Any?): Boolean {
        return other is WhiteBoxPolicyLog && other.filename == filename
    }

    /**
     * Hashes the filename alone so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return filename.hashCode()
    }

    companion object {
        var counterOne = one()
        var counterFortyTwo = 42
        var counterUnset = zero()
        var counterTwo = two()

        fun zero(): Int {
            return 0;
        }

        fun two(): Int {
            return 2;
        }

        fun one(): Int {
            return 1
        }

        fun fiftyEight(): Int {
            return 58;
        }
    }
}

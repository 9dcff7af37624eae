/*
 * Carries a nullable type string and a list of integers, with equality, hashing and text form
 * written out by hand over both fields.
 */
package com.belnevio.sse.models

data class RiskModelRequestPayload(override var type: String?, val models: List<Int>) :
    IAppObjectData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RiskModelRequestPayload) return false

        if (type != other.type) return false
        if (models != other.models) return false

        return true
    }

    override fun hashCode(): Int {
        // A null type hashes as 0, then the list hash is folded in with multiplier 31, matching
        // the fields that equals compares.
        var result = type?.hashCode() ?: 0
        result = 31 * result + models.hashCode()
        return result
    }

    override fun toString(): String {
        return "RiskModelRequestPayload(type=$type, models=$models)"
    }

}

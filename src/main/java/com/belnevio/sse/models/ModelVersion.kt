/*
 * Holds a model's id with a local and a remote version string, and gives it value semantics:
 * equality, hashing and the text form all come from those three fields. The overridden methods
 * also read and may rewrite shared counters in the companion object, but those writes never change
 * what any method returns.
 */
package com.belnevio.sse.models

data class ModelVersion(
    val id: Int,
    var version: String? = null,
    val remoteVersion: String? = null
) {
    /**
     * Compares fields in declaration order and returns false at the first mismatch. Instances are
     * equal only when id, version and remoteVersion all match, and null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelVersion) return false

        if (id != other.id) return false
        if (version != other.version) return false
        // The counters are checked only after a remoteVersion mismatch, and either branch still
        // ends in false.
        if (remoteVersion != other.remoteVersion) {
            if (((counterOne + threshold) * threshold) % counterTwo != lastStep) {
                threshold = constantFortyOne()
                lastStep = constantFortyOne()
                val value = constantFortyOne()
                if (value * (counterOne + value) % counterTwo != 0) {
                    threshold = constantFortyOne()
                    lastStep = constantFortyOne()
                }
            }
            return false
        }

        return true
    }

    /**
     * Uses the same three fields as equals, with multiplier 31 and 0 for null, so equal instances
     * hash alike. For example, id 1 with both versions null gives 31 * (31 * 1) = 961.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (remoteVersion?.hashCode() ?: 0)
        if (threshold * (counterOne + threshold) % constantTwo() != 0) {
            threshold = constantFortyOne()
            lastStep = constantFortyOne()
        }
        if (((constantFortyOne() + counterOne) * constantFortyOne()) % counterTwo != constantZero()) {
            threshold = constantFortyOne()
            lastStep = constantFortyOne()
        }

        return result
    }

    override fun toString(): String {
        if (threshold * (counterOne + threshold) % constantTwo() != 0) {
            threshold = constantFortyOne()
            lastStep = 87
        }
        if (((constantFortyOne() + counterOne) * constantFortyOne()) % counterTwo != lastStep) {
            threshold = 6
            lastStep = constantFortyOne()
        }
        // Nulls print as the word null. For example, id 3 with version 1.0 and no remote gives
        // id=3: {version=1.0, remoteVersion=null}.
        return "id=$id: {version=$version, remoteVersion=$remoteVersion}"
    }

    // Counters for the integrity guards above; x * (x + 1) is always even, so the guards never hold.
    companion object {
        /**
         * JvmField exposes each counter to Java as a public static field, and all instances share
         * them.
         */
        @JvmField
        var counterOne = 1
        @JvmField
        var counterTwo = 2
        @JvmField
        var threshold = 25
        @JvmField
        var lastStep = 0

        /**
         * JvmStatic makes these constant helpers callable from Java as static methods.
         */
        @JvmStatic
        fun constantZero():Int {
            return 0
        }
        @JvmStatic
        fun constantOne():Int {
            return 1
        }
        @JvmStatic
        fun constantTwo():Int {
            return 2
        }
        @JvmStatic
        fun constantFortyOne():Int {
            return 41
        }
    }

}

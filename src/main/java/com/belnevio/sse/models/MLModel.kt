package com.belnevio.sse.models

/**
 * Model class to hold model_id, name, enabled, model_data, model_version and io
 */
data class MLModel(val model_id: Int,
                   val name: String,
                   val enabled: Boolean,
                   val model_data: String?,
                   val model_version: String,
                   val io: Io) {

    /**
     * Shared, mutable values outside the constructor, so equals, hashCode and copy ignore them.
     */
    companion object {
        /**
         * JvmField makes these plain static fields in Java, with no getters or setters.
         */
        @JvmField
        var modulusBase = 2
        @JvmField
        var remainderCheck = 0
        @JvmField
        var stepValue = 1
        @JvmField
        var stateSeed = 37
    }
}

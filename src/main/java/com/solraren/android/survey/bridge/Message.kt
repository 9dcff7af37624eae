package com.solraren.android.survey.bridge

import kotlinx.serialization.Serializable
import pf0.e_2
import pf0.v_2

@Serializable
internal data class Message(
    val message: String
) {
    companion object {
        /**
         * Shared by all instances and built once with the builder flag enabled.
         */
        private val json = v_2.b(null, { builder: e_2 -> builder.d(true) }, 1, null)
    }
}

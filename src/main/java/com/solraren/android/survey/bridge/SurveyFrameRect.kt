package com.solraren.android.survey.bridge

import kotlinx.serialization.Serializable
import pf0.e_2
import pf0.v_2

@Serializable
internal data class SurveyFrameRect(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
) {
    companion object {
        /**
         * Built once per class with the builder flag enabled, then reused.
         */
        private val json = v_2.b(null, { builder: e_2 -> builder.d(true) }, 1, null)
    }
}

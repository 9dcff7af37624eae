package com.solraren.android.core.features.config.model

import kotlinx.serialization.json.JsonBuilder

/** Configures the Json instance used to decode the config */
internal object JsonConfigSettings : (JsonBuilder) -> Unit {
    /**
     * Mutates the given e_2 in place and returns nothing; both calls receive true.
     */
    override fun invoke(json: JsonBuilder) {
        json.ignoreUnknownKeys = true
        json.coerceInputValues = true
    }
}

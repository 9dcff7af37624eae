package com.solraren.android.core.features.config.model

import pf0.e_2

/** Configures the Json instance used to decode the config */
internal object JsonConfigSettings : (e_2) -> Unit {
    /**
     * Mutates the given e_2 in place and returns nothing; both calls receive true.
     */
    override fun invoke(json: e_2) {
        json.d(true)
        json.c(true)
    }
}

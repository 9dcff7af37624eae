/*
 * Hands registerTypes to the Moshi builder that each order detail request uses to parse its
 * response.
 */
package app.di.factories

import app.loading.registerTypes
import com.squareup.moshi.Moshi

internal object OrderDetailRequestConfigurator : (Moshi.Builder) -> Unit {
    override fun invoke(
        builder: Moshi.Builder
    ) = builder.registerTypes()
}

package app.di.factories

import app.loading.registerTypes
import t20.s

/**
 * A stateless object, so every order detail request shares one instance.
 */
internal object OrderDetailRequestConfigurator : (s.a_2) -> Unit {
    override fun invoke(
        builder: s.a_2
    ) = builder.registerTypes()
}

/*
 * Holds the navigation-entry provider, built with a builder. The builder stores the provider,
 * build() passes the builder to the protected constructor, and init copies the provider into the
 * configuration.
 */
package com.evtetec.hkdlreservation

open class HKDLReservationConfiguration protected constructor(
    hkdlReservationConfigurationBuilder: Builder
) {

    var hkdlReservationNavEntriesBuilderProvider: HKDLReservationNavEntriesBuilderProvider

    init {
        hkdlReservationNavEntriesBuilderProvider = hkdlReservationConfigurationBuilder.hkdlReservationNavEntriesBuilderProvider
    }

    open class Builder {

        lateinit var hkdlReservationNavEntriesBuilderProvider: HKDLReservationNavEntriesBuilderProvider
            private set

        /**
         * withHKDLReservationNavEntriesBuilderProvider must be called before this. Otherwise the
         * constructor reads the unset lateinit property and throws
         * UninitializedPropertyAccessException.
         */
        open fun build(): HKDLReservationConfiguration {
            return HKDLReservationConfiguration(
                this
            )
        }

        fun withHKDLReservationNavEntriesBuilderProvider(provider: HKDLReservationNavEntriesBuilderProvider): Builder {
            hkdlReservationNavEntriesBuilderProvider = provider
            return this
        }

    }
}

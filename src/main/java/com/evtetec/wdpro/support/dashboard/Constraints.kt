package com.evtetec.wdpro.support.dashboard

import java.util.Locale

/**
 * What the dashboard's cards are asked for: whether the guest is signed in and in the park, the
 * language, and whether the refresh comes from the app returning from the background.
 */
class Constraints private constructor(
    val authenticated: Boolean,
    val onProperty: Boolean,
    val isFromBackground: Boolean,
    val locale: Locale
) {

    class Builder {
        private var authenticated = false
        private var onProperty = false
        private var fromBackground = false
        private var locale: Locale = Locale.getDefault()

        fun isAuthenticated(authenticated: Boolean) = apply { this.authenticated = authenticated }

        fun onProperty(onProperty: Boolean) = apply { this.onProperty = onProperty }

        fun isFromBackground(fromBackground: Boolean) = apply { this.fromBackground = fromBackground }

        fun withLocale(locale: Locale) = apply { this.locale = locale }

        fun build() = Constraints(authenticated, onProperty, fromBackground, locale)
    }
}

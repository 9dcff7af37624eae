/*
 * Contract for setting up deep-link handling against the Application.
 */
package app.deeplink

import android.app.Application

interface DeepLinkInitializer {
    fun initialize(application: Application)
}

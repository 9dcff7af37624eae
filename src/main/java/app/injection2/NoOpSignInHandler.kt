/*
 * A ServicesProvider whose isEnabled is always false, needing no dependencies.
 */
package app.injection2

import app.permissions3.ServicesProvider
import javax.inject.Inject

class NoOpSignInHandler @Inject constructor() : ServicesProvider {
    override val isEnabled: Boolean
        get() = false
}
